package unnamed;

/** A laid-out text as getParagraphRange reads it: its input, the input's source, the annotated text. */
public final class TextLayoutState {
  public final Input input;

  public TextLayoutState(String text) {
    this.input = new Input(new Source(new Annotated(text)));
  }

  public static final class Input {
    public final Source source;

    Input(Source source) {
      this.source = source;
    }
  }

  public static final class Source {
    public final Annotated annotated;

    Source(Annotated annotated) {
      this.annotated = annotated;
    }
  }

  public static final class Annotated {
    public final String text;

    Annotated(String text) {
      this.text = text;
    }
  }
}
