/*
 * Holds the six survey properties as final fields and gives Survey its accessors, plus value-based
 * equals, hashCode and toString. The constructor rejects null for every reference property, so an
 * instance never holds one. The nested builder gathers properties through chained setters. Once
 * all six are set it creates a ParcelableSurvey; otherwise it throws and names what is missing.
 * Accessors carry the same JSON names as the abstract methods they implement.
 */
package com.wellazo.buddyperformance.data.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class AutoValue_Survey extends Survey {

    private final int idValue;
    private final String titleValue;
    private final String startDateValue;
    private final String endDateValue;
    private final String imagePathValue;
    private final Boolean isTemplateValue;

    /**
     * id is a primitive and needs no check. The others are checked in declaration order, so when
     * several are null the NullPointerException message names the first: Null title comes before
     * Null startDate.
     */
    AutoValue_Survey(
            int id,
            String title,
            String startDate,
            String endDate,
            String imagePath,
            Boolean isTemplate) {
        this.idValue = id;

        Objects.requireNonNull(title, "Null title");
        this.titleValue = title;

        Objects.requireNonNull(startDate, "Null startDate");
        this.startDateValue = startDate;

        Objects.requireNonNull(endDate, "Null endDate");
        this.endDateValue = endDate;

        Objects.requireNonNull(imagePath, "Null imagePath");
        this.imagePathValue = imagePath;

        Objects.requireNonNull(isTemplate, "Null isTemplate");
        this.isTemplateValue = isTemplate;
    }

    /**
     * These keys match the ones the Gson adapter writes and reads, with snake_case for multiword
     * names.
     */
    @SerializedName("id")
    @Override
    public int id() {
        return idValue;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return titleValue;
    }

    @SerializedName("start_date")
    @Override
    public String startDate() {
        return startDateValue;
    }

    @SerializedName("end_date")
    @Override
    public String endDate() {
        return endDateValue;
    }

    @SerializedName("image_path")
    @Override
    public String imagePath() {
        return imagePathValue;
    }

    @SerializedName("is_template")
    @Override
    public Boolean isTemplate() {
        return isTemplateValue;
    }

    @Override
    public String toString() {
        // Produces text such as Survey{id=3, title=Weekly check, startDate=..., endDate=...,
        // imagePath=..., isTemplate=false}.
        return "Survey{"
                + "id=" + idValue + ", "
                + "title=" + titleValue + ", "
                + "startDate=" + startDateValue + ", "
                + "endDate=" + endDateValue + ", "
                + "imagePath=" + imagePathValue + ", "
                + "isTemplate=" + isTemplateValue
                + "}";
    }

    /**
     * Accepts any Survey and reads it through its accessors, so another Survey implementation with
     * the same six values compares equal. A null or non-Survey argument fails the instanceof test
     * and gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Survey) {
            Survey that = (Survey) o;
            return (this.idValue == that.id())
                    && (this.titleValue.equals(that.title()))
                    && (this.startDateValue.equals(that.startDate()))
                    && (this.endDateValue.equals(that.endDate()))
                    && (this.imagePathValue.equals(that.imagePath()))
                    && (this.isTemplateValue.equals(that.isTemplate()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property is folded in, in declaration order, by multiplying by 1000003 and then
        // XOR-ing in its hash. With id 5 the first steps are 1 * 1000003 = 1000003, then 1000003 ^
        // 5 = 1000006; later products wrap around on int overflow. Calling hashCode on each field
        // relies on the constructor's null checks.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= idValue;
        h$ *= 1000003;
        h$ ^= titleValue.hashCode();
        h$ *= 1000003;
        h$ ^= startDateValue.hashCode();
        h$ *= 1000003;
        h$ ^= endDateValue.hashCode();
        h$ *= 1000003;
        h$ ^= imagePathValue.hashCode();
        h$ *= 1000003;
        h$ ^= isTemplateValue.hashCode();
        return h$;
    }

    /**
     * Fields are boxed and start as null so build can tell which properties were never set. That
     * is why id is an Integer here even though the survey stores an int.
     */
    static class AutoValueBuilder extends Survey.Builder {
        private Integer idValue;
        private String titleValue;
        private String startDateValue;
        private String endDateValue;
        private String imagePathValue;
        private Boolean isTemplateValue;

        AutoValueBuilder(){
        }

        @Override
        public Survey.Builder id(int id) {
            this.idValue = id;
            return this;
        }

        /**
         * Setters reject null at once, so a property cannot be cleared back to unset after being
         * set.
         */
        @Override
        public Survey.Builder title(String title) {
            Objects.requireNonNull(title, "Null title");
            this.titleValue = title;
            return this;
        }

        @Override
        public Survey.Builder startDate(String startDate) {
            Objects.requireNonNull(startDate, "Null startDate");
            this.startDateValue = startDate;
            return this;
        }

        @Override
        public Survey.Builder endDate(String endDate) {
            Objects.requireNonNull(endDate, "Null endDate");
            this.endDateValue = endDate;
            return this;
        }

        @Override
        public Survey.Builder imagePath(String imagePath) {
            Objects.requireNonNull(imagePath, "Null imagePath");
            this.imagePathValue = imagePath;
            return this;
        }

        @Override
        public Survey.Builder isTemplate(Boolean isTemplate) {
            Objects.requireNonNull(isTemplate, "Null isTemplate");
            this.isTemplateValue = isTemplate;
            return this;
        }

        @Override
        public Survey build() {
            if (this.idValue == null
                    || this.titleValue == null
                    || this.startDateValue == null
                    || this.endDateValue == null
                    || this.imagePathValue == null
                    || this.isTemplateValue == null) {
                // Each missing name is appended with a leading space. With only id and title set,
                // the message reads Missing required properties: startDate endDate imagePath
                // isTemplate.
                StringBuilder missing = new StringBuilder();
                if (this.idValue == null) {
                    missing.append(" id");
                }
                if (this.titleValue == null) {
                    missing.append(" title");
                }
                if (this.startDateValue == null) {
                    missing.append(" startDate");
                }
                if (this.endDateValue == null) {
                    missing.append(" endDate");
                }
                if (this.imagePathValue == null) {
                    missing.append(" imagePath");
                }
                if (this.isTemplateValue == null) {
                    missing.append(" isTemplate");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Integer id unboxes into the int constructor parameter, which cannot fail once
            // the check above has passed.
            return new ParcelableSurvey(
                    this.idValue,
                    this.titleValue,
                    this.startDateValue,
                    this.endDateValue,
                    this.imagePathValue,
                    this.isTemplateValue);
        }
    }

}
