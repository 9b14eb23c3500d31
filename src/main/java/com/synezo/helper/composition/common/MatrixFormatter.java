package com.synezo.helper.composition.common;

import com.synezo.helper.composition.common.operators.Operator;

import java.util.Iterator;
import java.util.Vector;

/**
 * Transforms the composition or list of objects into matrixes of fields.
 */

public class MatrixFormatter {

  /**
   * Adds the vector1 content to the first column of matrix and the vector2 content to
   * the second column.
   * 
   * @param vector1
   *          is going to be the first column of matrix.
   * @param vector2
   *          is going to be the second column of matrix.
   * @return matrix {String[min(vector1.size(), vector2.size())][2] obj }.
   */
  public static String[][] formatTwoColumn(Vector vector1, Vector vector2) {
    // Returns null rather than an empty matrix when either input is null or empty, so callers must
    // check for null.
    if (vector1 == null || vector1.isEmpty() || vector2 == null || vector2.isEmpty())
      return null;

    // matrix to ouput.
    String[][] obj;
    // Iterators to get values.
    Iterator itField = null;
    Iterator itLabel = null;

    // Size of the output.
    // Put the lowest size. Prevail the symbols.
    int size1 = vector1.size();
    int size2 = vector2.size();
    // The shorter vector sets the row count and the extra items of the longer one are dropped. For
    // example, 5 fields and 3 labels give 3 rows.
    int size = (size1 < size2) ? size1 : size2;
    // Create the resultant matrix
    obj = new String[size][2];

    // Get the iterator.
    itField = vector1.iterator();
    itLabel = vector2.iterator();

    for (int i = 0; i < size; i++) {
      // Both vectors must hold Strings. Reading stops at size, so neither iterator is advanced
      // past its end.
      obj[i][0] = (String) itField.next();
      obj[i][1] = (String) itLabel.next();
    }

    return obj;

  }

  /**
   * "Flat" each operator into a matrix where putting in the first column the first symbol
   * of each operator... and in the second column the first label for each one.
   * 
   * @param operatorsVector
   *          Vector with items of type {@link Operator}
   * @param lang
   *          language of the labels.
   * @return Matrix[][2] with columns: [symbol1, label1]... [symbol N, label N]
   */
  public static String[][] formatOperators2MatrixFirstSymbol(Vector operatorsVector,
      String lang) {
    // Returns null, not an empty matrix, for a null or empty vector.
    if (operatorsVector == null || operatorsVector.size() == 0)
      return null;

    // matrix to ouput.
    String[][] obj = new String[operatorsVector.size()][2];

    // Iterators to get values.
    Iterator itOnObjectsVector = operatorsVector.iterator();

    // Element of the devector (loop of vectors)
    Operator item = null;
    // Element of the deVECTOR (loop of objects)
    Vector symbols = null;
    Vector labels = null;

    // Create the resultant matrix
    int i = 0;
    while (itOnObjectsVector.hasNext()) {
      // Every item must be an Operator with at least one symbol and at least one language of
      // labels. Otherwise firstElement or the null label vector throws.
      item = (Operator) itOnObjectsVector.next();
      // Prmero los simbolos,
      symbols = item.getSymbols();
      // y luego las etiquetas.
      labels = item.getLabels(lang);
      // Poner el primer simbolo.
      obj[i][0] = (String) symbols.firstElement();
      // y su primera etiqueta.
      obj[i][1] = (String) labels.firstElement();

      // Rows follow the order of the vector, one row per operator.
      i++;
    }

    return obj;

  }

}
