/*
 * Checks that TypesManager links each type to the operator objects it loaded, in the order the
 * type file lists them. It also checks the symbol-and-label matrix, and that construction fails
 * when the types folder holds no file.
 */
package com.synezo.helper.composition.common.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.synezo.helper.composition.TestXml;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TypesManagerTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private TypesManager load() throws Exception {
    File root = tmp.getRoot();
    TestXml.writeTypes(root);
    return new TypesManager(new File(root, "types").getPath(),
        new File(root, "operators").getPath());
  }

  @Test
  public void typeHoldsItsOperatorsInFileOrder() throws Exception {
    TypesManager tm = load();
    Type type = tm.getType("number");
    // between comes first because number.xml lists it first.
    assertEquals(Arrays.asList("between", "equal"), type.getOperatorNames());
    assertEquals(2, type.getOperators().size());
    // The type holds the manager's own Operator instances, not copies.
    assertSame(tm.getOperators().getObject("between"), type.getOperators().get(0));
    assertSame(tm.getOperators().getObject("equal"), type.getOperators().get(1));
    assertNull(tm.getType("text"));
  }

  @Test
  public void operatorsMatrixHasFirstSymbolAndLabel() throws Exception {
    String[][] matrix = load().getType("number").getOperatorsMatrix();
    // Each row is the first symbol and the en caption, since the en site is written first.
    assertArrayEquals(new String[][] { { "BETWEEN", "between" }, { "=", "equals" } }, matrix);
  }

  @Test
  public void emptyTypesFolderThrows() throws Exception {
    File root = tmp.getRoot();
    TestXml.writeTypes(root);
    File empty = tmp.newFolder("empty");
    try {
      // The operators load fine here; the empty types folder alone makes construction throw.
      new TypesManager(empty.getPath(), new File(root, "operators").getPath());
      fail("no types");
    }
    catch (Exception expected) {
    }
  }
}
