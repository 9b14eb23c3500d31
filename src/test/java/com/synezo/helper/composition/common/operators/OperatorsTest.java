/*
 * Checks that Operators loads each operator file of a folder by its name attribute, takes the
 * symbols from the first site only, keeps the labels per language, and refuses both a missing
 * folder and a file whose root has no name.
 */
package com.synezo.helper.composition.common.operators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.synezo.helper.composition.TestXml;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OperatorsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void symbolsFromFirstSiteAndLabelsPerLanguage() throws Exception {
    File dir = tmp.getRoot();
    // The en site comes first, so its symbols, written escaped in the XML, become >= and <=.
    TestXml.write(dir, "between.xml", "<operator name='between'>"
        + "<site name='en'><symbols>"
        + "<symbol name='&gt;='><caption>from</caption></symbol>"
        + "<symbol name='&lt;='><caption>to</caption></symbol></symbols></site>"
        + "<site name='es'><symbols>"
        + "<symbol name='desde'><caption>desde</caption></symbol>"
        + "<symbol name='hasta'><caption>hasta</caption></symbol></symbols></site>"
        + "</operator>");

    Operator op = new Operators(dir.getPath()).getObject("between");
    // desde and hasta from the es site never become symbols.
    assertEquals(Arrays.asList(">=", "<="), op.getSymbols());
    assertEquals(Arrays.asList("from", "to"), op.getLabels("en"));
    assertEquals(Arrays.asList("desde", "hasta"), op.getLabels("es"));
    Vector other = op.getLabels("fr");
    // An unknown language returns one of the existing label Vectors itself, and either site is
    // accepted.
    assertTrue(other == op.getLabels("en") || other == op.getLabels("es"));
  }

  @Test
  public void loadingErrorsThrow() throws Exception {
    File dir = tmp.getRoot();
    try {
      new Operators(new File(dir, "none").getPath());
      fail("missing folder");
    }
    catch (Exception expected) {
    }
    TestXml.write(dir, "noname.xml", "<operator><site name='en'><symbols/></site></operator>");
    try {
      new Operators(dir.getPath());
      fail("root without name");
    }
    catch (Exception expected) {
      // The error must name the file that failed.
      assertTrue(expected.getMessage().contains("noname"));
    }
  }
}
