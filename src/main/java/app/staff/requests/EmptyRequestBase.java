package app.staff.requests;

/**
 * Value base of the empty request: no properties, so all instances are equal.
 */
abstract class EmptyRequestBase extends EmptyModel {

  EmptyRequestBase() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EmptyModel equals any other, and the constant hash code 1 keeps hashCode consistent with
    // that.
    return o instanceof EmptyModel;
  }

  @Override
  public int hashCode() {
    return 1;
  }

  @Override
  public String toString() {
    return "EmptyModel{}";
  }

  static class Builder extends EmptyModel.Builder {
    Builder() {
    }

    @Override
    public EmptyModel build() {
      // build returns the implementation class holding the Gson adapter.
      return new EmptyRequestImpl();
    }
  }
}
