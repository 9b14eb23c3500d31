package com.synezo.helper.composition.common.operators;

/**
 * Keys and tags used in the building and processing of list components.
 */

public interface OperatorsTags {

  // =================================================
  // Generic to list components:
  // =================================================

  /** Root of attributes. */
  public final String OPERATOR = "operator";

  /** Container of {@link #SYMBOL} tags. */
  public final String SYMBOLS = "symbols";

  /** Symbol with a name attribute and a caption. */
  public final String SYMBOL = "symbol";

}
