package com.synezo.helper.composition;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the XML definition files that the tests load.
 */
public class TestXml {

  public static void write(File dir, String path, String xml) throws IOException {
    File f = new File(dir, path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
  }

  /** An operator file whose first site is "en" and whose second is "es". */
  public static String operator(String name, String symbol, String en, String es) {
    return "<operator name='" + name + "'>"
        + "<site name='en'><symbols><symbol name='" + symbol + "'><caption>" + en
        + "</caption></symbol></symbols></site>"
        + "<site name='es'><symbols><symbol name='" + symbol + "'><caption>" + es
        + "</caption></symbol></symbols></site></operator>";
  }

  /**
   * Writes root/operators with "equal" and "between", and root/types with the type "number",
   * which lists between then equal.
   */
  public static void writeTypes(File root) throws IOException {
    write(root, "operators/equal.xml", operator("equal", "=", "equals", "igual"));
    write(root, "operators/between.xml", operator("between", "BETWEEN", "between", "entre"));
    write(root, "types/number.xml", "<type name='number'><site name='en'><operators>"
        + "<operator name='between'/><operator name='equal'/></operators></site></type>");
  }
}
