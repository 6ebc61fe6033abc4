package unnamed;

/** Converts text sizes between sp and dp. */
public interface Converter {
  float spToDp(float value);

  float dpToSp(float value);
}
