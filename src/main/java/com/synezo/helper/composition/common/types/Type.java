/*
 * Holds a named type and its operators in two parallel vectors, names and Operator objects;
 * TypesManager appends to both in pairs, so index i of each refers to the same operator. The
 * getters return the live vectors, not copies.
 */
package com.synezo.helper.composition.common.types;

import com.synezo.helper.composition.common.CommonTags;
import com.synezo.helper.composition.common.MatrixFormatter;
import com.synezo.helper.composition.common.operators.Operator;

import java.util.Vector;

public class Type {
	//Identificador únic del object
	private String typeName;
	//Lista amb els noms dels operador.
	private Vector operatorNames = new Vector();
	//Lista amb els operador.
	private Vector operatorsList = new Vector();

	protected Type(String objName){
		typeName = objName;
	}

	public Vector getOperatorNames() {
		return operatorNames;
	}

	public Vector getOperators(){
		return operatorsList;
	}

	/**
	 * Rebuilt on each call from operatorsList, using the language code of the default locale.
	 */
	public String[][] getOperatorsMatrix(){
		return MatrixFormatter.formatOperators2MatrixFirstSymbol(operatorsList,
				CommonTags.DEFAULT_LOCALE.getLanguage());
	}
	protected void addOperatorName(String name){
		operatorNames.add(name);
	}

	protected void addOperator(Operator operator){
		operatorsList.add(operator);
	}

	public String getTypeName() {
		return typeName;
	}
}
