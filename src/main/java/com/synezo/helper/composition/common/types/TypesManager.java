package com.synezo.helper.composition.common.types;

import com.synezo.helper.composition.common.CompositionUtils;
import com.synezo.helper.composition.common.operators.Operator;
import com.synezo.helper.composition.common.operators.Operators;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Loads every .xml type definition under a directory. Each root "name" attribute is mapped to a
 * Type whose operators are resolved through Operators.
 */
public class TypesManager
{
	private Operators ops = null;
	//Tabla de dispersión amb els documents carregats
	private Hashtable objectDefinitionFiles = null;
	//Tabla de dispersión con la definició dels objectes
	private Hashtable objectDefinitions = null;
	//Path del directori de entrada
	private String inputObjectDirectory = null;

	/*
	 * Funció prepara el sistema per procesar els arxius, Farà una busqueda
	 * de la objDir donada a l'inici, i carregarà tots els arxius .xml que
	 * trobe en la variable objectDefinitionFiles.
	 */
	private void initializeTypesFilesLoading() throws Exception
	{
		// Any loading failure is replaced by one generic path error, and the original exception is
		// not kept as its cause.
		try
		{
			//Extensions dels arxius (podem donar-li una array)
			String[] filExt =
			{ ".xml"
			};
			//Carreguem tots els arxius del path indicat, de forma recursiva
			objectDefinitionFiles = CompositionUtils
					.filesLoaderFromADirectory2HashtableJDOM(new File(
							inputObjectDirectory), filExt, true, true);
		}
		catch (Exception e)
		{
			throw new Exception("Error en la 'loadInputFiles()', " +
					"proceso de carga fallido, revise el Path.");
		}
		// An empty directory counts as an error, so a manager never finishes construction with no
		// types.
		if ((objectDefinitionFiles == null) || objectDefinitionFiles.isEmpty())
			throw new Exception("Error en la 'loadInputFiles()', " +
					"no se ha cargado ningun fichero, revise el Path.");
	}

	// : Variables globales
	private String currentFile = null;
	private Type currentObj = null;

	/**
	 * Guarda la ruta del directori que vol llegir, i carrega els arxius .xml
	 * en objectDefinitionFiles.
	 */
	private void initializeTypes(String objectDir) throws Exception
	{
		//		1. Seteamos el directori on estan els arxius i
		//			carreguem tots els arxius, Hi ha un catch
		inputObjectDirectory = objectDir;
		// Order matters. Files must be loaded before initializeTypesLH walks them, and
		// objectDefinitions must exist before it is filled.
		initializeTypesFilesLoading();
		//		2. creem la estructura
		initializeTypesObject();
		//		3. Obrim els arxius i ho abocem tot en objectDefinitions
		initializeTypesLH();
	}

	/*;
	 * Creem la estructura de objectDefinitions
	 */
	private void initializeTypesObject()
	{
		objectDefinitions = new Hashtable();
	}

	/*;
	 * Ompli l'estructura de tipus.
	 * La clau de cada item es el nom del tipus, i cada clau conté la definiçó per a aquest objecte.
	 */
	private void initializeTypesLH() throws Exception
	{
		Document doc = null;

		String key = null;
		Enumeration objectsEnum = objectDefinitionFiles.keys();
		while (objectsEnum.hasMoreElements())
		{
			key = (String) objectsEnum.nextElement();

			// Kept in a field so that the site and operator error messages further down can name
			// the file being parsed.
			currentFile = key;
			//Obtenim el document
			doc = (Document) objectDefinitionFiles.get(key);
			//Obtenim l'objName i comprobem que es correcte.
			String objName = doc.getRootElement().getAttributeValue("name");
			// A missing or empty root name aborts the whole load. A duplicate name replaces the
			// earlier Type, because put overwrites the entry.
			if (objName == null || objName.equalsIgnoreCase(""))
				throw new Exception("Error en el fichero XML "
						+ currentFile
						+ ". Se esperaba un atributo "
						+ "indicando el tipo de objeto en la raiz,"
						+ " por ejemplo: <item-list obj=\"innovation\"> ");
			//Creem un nou object en currentObj
			currentObj = new Type(objName);
			//Afegim aquest objecte a objectDefinitions amb nom objName.
			objectDefinitions.put(objName,currentObj);
			//Completem el contingut de l'objecte amb l'arbre
			//DOM.
			initializeTypesLH_Doc_Site(doc);
		}
	}

	/*
	 * Completa la objecte corresponent amb l'arbre DOM carregat.
	 */
	private void initializeTypesLH_Doc_Site(Document doc) throws Exception
	{
		//Creem la llista amb el nombre de tags site.
		List siteList = doc.getRootElement().getChildren("site");
		Iterator itSites = siteList.iterator();
		while (itSites.hasNext())
		{
			//Obtenim la head del site
			Element site = (Element) itSites.next();
			//Obtenim el atributo name, on posa el idioma de la descripcó
			//del site
			String idioma = site.getAttributeValue("name");
			// Only presence is checked and the value is not used otherwise. Operators from every
			// site are appended to the same Type.
			if (idioma == null)
				throw new Exception("Error en el fichero XML: "
						+ currentFile
						+ ". El tag "
						+ "'site' tiene que tener un atributo 'name' con el idioma del site. "
						+ " por ejemplo: <site name=\"en\">");

			//Renovem les variables per a que desapareixin valors de nodes anteriors.
			Element tag = null;
			//Llegim el TAG operadors.
			tag = site.getChild("operators");
			initializeTypesLH_Site_Operators(tag);
		}
	}

	/*
	 * Afegeix al tipus actual els operadors indicats en el tag operators.
	 */
	private void initializeTypesLH_Site_Operators(Element tag) throws Exception
	{
		List list = null;
		Iterator iter = null;
		//Creem la llista, amb tots els tags operator.
		list = tag.getChildren("operator");
		iter = list.iterator();

		Operator operator = null;
		while (iter.hasNext())
		{
			// Obtenim l'element
			Element e = (Element) iter.next();
			// Obtenim el attribut del tag name
			String operatorName = e.getAttributeValue("name");
			if (operatorName == null)
				throw new Exception("Error en el fichero XML: " + currentFile
						+ ". Se esperaba atributo en el tag <field>, indicando "
						+"el nombre del campo. Del "
						+ "estilo name='...'");
			//ops.getObject(operatorName) gets the operator
			//with this name from operators
			operator = ops.getObject(operatorName);
			// Name and operator are appended together to keep both vectors index-aligned. An
			// operator listed twice is added twice.
			currentObj.addOperatorName(operatorName);
			currentObj.addOperator(operator);
		}
	}

	public TypesManager(String typesDir, String operatorsDir) throws Exception {
		// Operators must exist before types are read, because every operator tag is resolved
		// through ops.
		intializeOperators(operatorsDir);
		initializeTypes(typesDir);
	}

	private void intializeOperators(String operatorsDir) throws Exception {
		ops = new Operators(operatorsDir);
	}

	public Type getType(String obj)
	{
		// A null name returns null instead of reaching Hashtable.get, which throws on null keys.
		if(obj==null)return null;
		return (Type)objectDefinitions.get(obj);
	}

	protected Operators getOperators() {
		return ops;
	}
}
