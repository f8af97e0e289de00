package app.staff.requests;

import com.google.auto.value.AutoValue;

/**
 * {@link AutoValue} representation of an empty request.
 *
 * @see EmptyRequestBase
 * @see EmptyRequestImpl
 */
@AutoValue
public abstract class EmptyModel {

  /** Creates a new type adapter for {@link EmptyModel}. */
  public static com.google.gson.TypeAdapter<EmptyModel> typeAdapter(final com.google.gson.Gson gson) {
    // The adapter and builder come from the implementation classes named in the class
    // documentation.
    return new EmptyRequestImpl.Adapter(gson);
  }

  public static EmptyModel.Builder builder() {
    return new EmptyRequestBase.Builder();
  }

  /** Template builder for {@link EmptyModel}. */
  @AutoValue.Builder
  public abstract static class Builder {

    /**
     * No properties exist, so every built instance carries the same empty state.
     */
    public abstract EmptyModel build();
  }
}
