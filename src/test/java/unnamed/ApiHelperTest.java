/*
 * Checks ApiHelper's file helpers inside a fresh temporary directory. It also checks the mapping
 * from color space specs to platform ColorSpace objects, both named and custom.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.ColorSpace;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
  @Test
  public void writesReadsAndCreatesFiles() throws Exception {
    File root = Files.createTempDirectory("files").toFile();
    // Two missing levels, so createDirectories has to create the parents as well.
    String dir = root + "/a/b";
    assertFalse(ApiHelper.fileExists(dir));
    ApiHelper.createDirectories(dir);
    assertTrue(new File(dir).isDirectory());
    assertTrue(ApiHelper.fileExists(dir));

    String path = dir + "/note.txt";
    // Non-ASCII text and a trailing newline: the raw-byte check proves the encoding is UTF-8, and
    // the read-back proves the newline is kept.
    ApiHelper.writeTextFile(path, "冰雹 hail\n");
    assertEquals("冰雹 hail\n", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
    assertEquals("冰雹 hail\n", ApiHelper.readTextFile(path));
    // A shorter second write replaces the content instead of appending to it.
    ApiHelper.writeTextFile(path, "x");
    assertEquals("x", ApiHelper.readTextFile(path));

    // missing files: reading gives null, writing fails quietly
    assertNull(ApiHelper.readTextFile(root + "/missing.txt"));
    // The parent folders do not exist; the write neither throws nor creates them.
    ApiHelper.writeTextFile(root + "/no/such/dir/f.txt", "x");
    assertFalse(ApiHelper.fileExists(root + "/no"));
  }

  @Test
  public void mapsNamedAndCustomColorSpaces() {
    // Named specs give the shared platform instances, and an unknown name falls back to sRGB.
    assertSame(ColorSpace.get(ColorSpace.Named.SRGB), ApiHelper.toColorSpace(ColorSpaceSpecs.SRGB));
    assertSame(ColorSpace.get(ColorSpace.Named.DISPLAY_P3), ApiHelper.toColorSpace(ColorSpaceSpecs.DISPLAY_P3));
    assertSame(ColorSpace.get(ColorSpace.Named.BT2020_PQ), ApiHelper.toColorSpace(ColorSpaceSpecs.BT2020_PQ));
    assertSame(ColorSpace.get(ColorSpace.Named.SRGB), ApiHelper.toColorSpace(new ColorSpaceSpec("other")));

    // Primaries are x,y pairs for red, green and blue with a D65 white point. The transfer values
    // are the sRGB curve with the exponent 2.4 last, which comes back as g.
    float[] primaries = {0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f};
    WhitePoint d65 = new WhitePoint(0.3127f, 0.3290f);
    TransferParams params = new TransferParams(1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0, 0, 2.4);
    // Transfer parameters with no functions give a parametric space.
    ColorSpace.Rgb parametric = (ColorSpace.Rgb) ApiHelper.toColorSpace(
        new RgbSpec("custom", primaries, d65, params, null, null, 0f, 1f));
    assertEquals("custom", parametric.getName());
    assertArrayEquals(primaries, parametric.getPrimaries(), 1e-6f);
    assertArrayEquals(d65.toArray(), parametric.getWhitePoint(), 1e-6f);
    assertEquals(2.4, parametric.getTransferParameters().g, 0);

    // No parameters but explicit OETF and EOTF give a function-based space with range 0 to 2:
    // sqrt(0.25) is 0.5, and 0.5 squared is 0.25.
    ColorSpace.Rgb functional = (ColorSpace.Rgb) ApiHelper.toColorSpace(
        new RgbSpec("gamma2", primaries, d65, null, x -> Math.sqrt(x), x -> x * x, 0f, 2f));
    assertNull(functional.getTransferParameters());
    assertEquals(0.5, functional.getOetf().applyAsDouble(0.25), 1e-9);
    assertEquals(0.25, functional.getEotf().applyAsDouble(0.5), 1e-9);
    assertEquals(2f, functional.getMaxValue(0), 0f);
  }
}
