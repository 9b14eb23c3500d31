/*
 * Checks that filesLoaderFromADirectory2HashtableJDOM keys each parsed file by its path relative
 * to the folder, applies the recursive and extension flags, and fails on a missing folder or on a
 * file that does not parse.
 */
package com.synezo.helper.composition.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.synezo.helper.composition.TestXml;

import java.io.File;
import java.util.Hashtable;

import org.jdom.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompositionUtilsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static final String[] XML = { ".xml" };

  @Test
  public void keysArePathsRelativeToTheFolder() throws Exception {
    File dir = tmp.getRoot();
    TestXml.write(dir, "news-es.xml", "<a x='1'/>");
    TestXml.write(dir, "sub/deep/b.xml", "<b/>");
    // The .txt file must be skipped because only .xml is accepted.
    TestXml.write(dir, "notes.txt", "<c/>");

    // Recursive and without extension: the keys are news-es and sub/deep/b.
    Hashtable all = CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(dir, XML, true, true);
    assertEquals(2, all.size());
    assertEquals("1", ((Document) all.get("news-es")).getRootElement().getAttributeValue("x"));
    assertTrue(all.get("sub/deep/b") instanceof Document);

    // Neither flag is set, so only the top-level file counts, and it keeps its .xml.
    Hashtable top = CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(dir, XML, false,
        false);
    assertEquals(1, top.size());
    assertTrue(top.containsKey("news-es.xml"));
  }

  @Test
  public void missingFolderOrBadFileThrows() throws Exception {
    File dir = tmp.newFolder("defs");
    // An empty folder gives an empty table, not an error.
    assertTrue(CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(dir, XML, true, true)
        .isEmpty());
    try {
      CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(new File(dir, "none"), XML, true,
          true);
      fail("missing folder");
    }
    catch (Exception expected) {
    }
    // An unclosed root makes the whole load fail.
    TestXml.write(dir, "bad.xml", "<a>");
    try {
      CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(dir, XML, true, true);
      fail("bad file");
    }
    catch (Exception expected) {
    }
  }
}
