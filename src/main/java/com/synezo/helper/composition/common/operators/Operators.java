package com.synezo.helper.composition.common.operators;

import com.synezo.helper.composition.common.CommonTags;
import com.synezo.helper.composition.common.CompositionUtils;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Provide access to Symbols and labels of list components XML files and process
 * for one concrete family of objects. <br>
 * They provide the different symbols and labels translations of one composition
 * family. (CMI, innovation, ...)<br>
 * Usage: <br>
 * <code>String xmlFilesDirectory = "d:\\...\\operators\\";</code><br>
 * <code>Operators ops = new Operators(xmlFilesDirectory);</code><br>
 * <code>Operator operator = ops.getObject("innovation");</code><br>
 * <code>Vector symbols = operator.getSymbols();</code><br>
 * <code>Vector labels = operator.getLabels("es");</code><br>
 * 
 */

public class Operators {

  /** <"file name and path", "document"> */
  private Hashtable operatorFiles = null;

  /**
   * A cada objeto (Elemento de la clave del hashtable, String obj) le hemos calculado
   * sus etiquetas y nombres ordenados (en el vector) en el proceso inicial. <br>
   * Los vamos a guardar en este hastable. <codE> [Hashtable: ["innovation", "Operator
   * <Vector[nombres], Vector[etiquetas]>] ]</code>
   */
  private Hashtable operators = null;

  private String inputObjectDirectory = null;

  /**
   * Any loading failure is rethrown as a generic exception. An empty result also throws, so
   * initializeLH always has at least one document.
   */
  private void initializeFilesLoading() throws Exception {

    try {
      // Tipos de ficheros que pueden ser cargados de modo individual
      // NOTA: '.' is part of the extension.
      String[] fileExtensions = { ".xml", };
      // Keys are file names with their paths and values are JDOM Documents. Only files ending in
      // ".xml" are taken.
      operatorFiles = CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(
          new File(inputObjectDirectory), fileExtensions, true, true);
    }
    catch (Exception e) {
      throw new Exception(
          "Error en la 'loadInputFiles()', proceso de carga fallido, revise el Path.");
    }

    if (operatorFiles == null || operatorFiles.isEmpty()) {
      throw new Exception(
          "Error en la 'loadInputFiles()', no se ha cargado ningun fichero, revise el Path.");
    }

  }

  /** XML file currently being processed. */
  private String currentFile = null;

  /**
   * These fields carry state between the nested parsing methods and are meaningful only while the
   * constructor runs.
   */
  private Operator currentOperator = null;
  private String currentLanguage = null;
  private boolean firstSite = true;

  /**
   * Intialize the inputs: <br>
   * - Read the files. <br>
   * - Assign an operator *.
   * 
   * @param inputDir
   *          route to the description files.
   * @throws Exception
   *           when existing errors during initiation process.
   */
  private void initialize(String inputDir) throws Exception {
    // The order matters: files are loaded before the operators table is created, and initializeLH
    // needs both.
    inputObjectDirectory = inputDir;

    // Cargar ficheros de entrada de las "calidades".
    initializeFilesLoading();

    // (Re)incializar todos los arrays asociados al objeto-
    initializeObject();

    // Inicializar las etiquetas y nombres de la aplicacion
    // para cada tipo de operador.
    initializeLH();

  }

  // ==================================================
  // -- Initialize -- (Object)
  // ==================================================
  /**
   * Create the hashtables needed for operators.
   */
  private void initializeObject() {
    operators = new Hashtable();
  }

  // ==================================================
  // -- Initialize -- (Labels y nombres)
  // ==================================================
  /**
   * Process the elements of the hashtable operatorFiles for getting the symbols and
   * labels of every operator.
   * 
   */
  private void initializeLH() throws Exception {
    // Each document yields one Operator, keyed by the 'name' attribute of its root element.
    String docKey = null;
    Document doc = null;
    String objName = null;

    // Obtener el objeto para meter las etiquetas.
    // Recorrer el hashtable, que contendra como mucho tantos ficheros como
    // tipos de objeto.
    Enumeration objectsEnum = operatorFiles.keys();
    while (objectsEnum.hasMoreElements()) {
      docKey = (String) objectsEnum.nextElement();
      currentFile = docKey;

      // Obtener el objeto a rellenar con las etiquetas.
      doc = (Document) operatorFiles.get(docKey);

      // Obtener el atributo Name de la raiz:
      objName = doc.getRootElement().getAttributeValue(CommonTags.AT_NAME);
      // A missing or empty root 'name' attribute aborts the whole load, naming the file.
      if (objName == null || objName.equalsIgnoreCase("")) {
        throw new Exception("Error en el fichero XML " + currentFile
            + ". Se esperaba un atributo indicando el tipo de objeto en la raiz,"
            + " por ejemplo: <item-list obj=\"innovation\"> ");
      }
      currentOperator = new Operator(objName);
      // If two files share a root name, the one enumerated later replaces the earlier one.
      operators.put(objName, currentOperator);

      // Poner los idiomas en cada caso y rellenarlo (nombres y etiquetas)
      initializeLH_Doc_Site(doc);

    }

  }

  /**
   * Explore the sites elements looking for the fields of each one.
   * 
   * @param doc
   *          input jdom document with a input xml file stored.
   * @throws Exception
   *           raised when it finds some problem during the parsing of the xml document.
   */
  private void initializeLH_Doc_Site(Document doc) throws Exception {
    Element site = null;
    String idioma = null;
    Iterator itSites = null;
    List siteList = null;

    siteList = doc.getRootElement().getChildren(CommonTags.SITE);
    itSites = siteList.iterator();
    // Reset for every document, so each operator takes its symbols from its own first site.
    firstSite = true;

    while (itSites.hasNext()) {
      site = (Element) itSites.next(); // <site>

      // Obtener el attributo 'name' del tag <site>.
      idioma = site.getAttributeValue(CommonTags.AT_NAME);
      // Only a missing attribute is rejected. An empty language name is accepted as a key.
      if (idioma == null) {
        throw new Exception("Error en el fichero XML: " + currentFile
            + ". El tag 'site' tiene que tener un atributo 'name' con el idioma del site. "
            + " por ejemplo: <site name=\"en\">");
      }
      currentLanguage = idioma;

      // Recoger los tags <symbols> de este tag site.
      Element tag = null;
      //        <symbols>
      tag = site.getChild(OperatorsTags.SYMBOLS);
      // Leer los symbol.
      initializeLH_Site_Fields(tag);

      // After the first site, only labels are added for this operator.
      firstSite = false;
    }

  }

  /**
   * Explore the symbol elements looking for the name and caption of each one.
   * 
   * @param tag
   *          input jdom element with a symbols node.
   * @throws Exception
   *           raised when it finds some problem during the parsing of the xml document.
   */
  private void initializeLH_Site_Fields(Element tag) throws Exception {
    // Each site must contain a <symbols> child. If it is missing, tag is null and getChildren
    // throws a plain NullPointerException instead of the formatted message.
    Element e = null;
    List list = null;
    Element eField = null;
    Iterator iter = null;

    String fieldName = null;
    // Recoger todos los tags <symbol> de este <symbols> ...
    list = tag.getChildren(OperatorsTags.SYMBOL);
    iter = list.iterator();
    while (iter.hasNext()) {
      e = (Element) iter.next(); // <symbol ...

      // Leer el atributo NAME que es obligatorio.
      fieldName = e.getAttributeValue(CommonTags.AT_NAME);
      // A symbol without 'name' stops the load. Because symbols are taken only from the first
      // site, names on later sites are checked but otherwise unused.
      if (fieldName == null) {
        throw new Exception(
            "Error en el fichero XML: "
                + currentFile
                + ". Se esperaba atributo en el tag <field>, indicando el nombre del campo. Del "
                + "estilo name='...'");
      }

      // Evaluar el tag Caption:
      String caption = null;
      // A missing <caption> makes getChild return null, and the resulting exception is reported as
      // a caption error. JDOM getText returns the text untrimmed.
      try {
        eField = e.getChild(CommonTags.CAPTION);
        caption = eField.getText();
      }
      catch (Exception ex) {
        throw new Exception("Error en el fichero XML: " + currentFile
            + ". Error en el tag Caption.");
      }

      // Guardar la informacion; los simbolos solo se guardan en el primer site.
      boolean putOnlyLabels = (firstSite) ? false : true;
      // Each language must list the same symbols in the same order for label i to match symbol i.
      currentOperator.setField(putOnlyLabels, currentLanguage, fieldName, caption);

    }

  }

  // ===================================================================================
  // Constructor and main (for testing)
  // ===================================================================================
  public Operators(String inputDir) throws Exception {
    // All files are read and parsed here, so construction fails with an exception on any loading
    // or format error.
    initialize(inputDir);
  }

  /**
   * Sample of use of this class for test pourposes.
   * <p>
   * The process loads the operators found in the directory and prints one of them.
   * 
   * @param args --
   * @throws Exception --
   */
  public static void main(String[] args) throws Exception {
    // Fixed Windows directory, used only by this test entry point.
    String xmlFilesDirectory = "c:\\operators\\";
    Operators ops = new Operators(xmlFilesDirectory);

    Operator ot = ops.getObject("between");
    System.out.println(Operator.print(ot));

    System.out.println("fin_ejecucion_main_de_ListComposition.");
  }

  // ===================================================================================
  // Get
  // ===================================================================================

  /**
   * Give the instance that contains the symbols and labels of an specific list.
   */
  public Operator getObject(String operator) {
    // Returns null for an unknown name. Matching is case-sensitive against the root 'name'
    // attribute.
    return (Operator) operators.get(operator);
  }

}
