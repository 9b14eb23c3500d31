package com.synezo.helper.composition.list;

import com.synezo.helper.composition.common.CommonTags;
import com.synezo.helper.composition.common.CompositionUtils;
import com.synezo.util.catexml.XmlClasifManager;

import java.io.File;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Carga los ficheros .xml de definicion de listas de un directorio, crea un
 * ListComObject por cada fichero y los clasifica segun distintos criterios.
 */

public class ListComposition {
    /**
     * Name under which the factory registers this composition; it plays no part in loading or
     * lookups.
     */
    private String lcName = null;

    /**
     * Son los documentos cargados a partir de los archivos .xml
     */
    private Hashtable objectDefinitionFiles = null;


    /**
     * Contine referencias a las listas con items de cada objeto, clasificadas segun
     * diferentes criterios (ver variables static de esta clase)
     */
    private XmlClasifManager classifManager = null;

    /**
     * Comparador usado por los metodos sortBy*
     */
    private static ListComparer comparer = new ListComparer();

    /**
     * Clasificacion de objetos por nombre de objeto
     */
    private static final String CLASIF_BY_OBJ_NAME = "supufei";

    /**
     * Clasificacion de objeto por nombre de fichero de ese objeto( fichero de
     * donde se cargo )
     */
    private static final String CLASIF_BY_FILENAME_OBJ = "845flwl";

    /**
     * Clasificacion de objetos por token existente en el nombre del fichero
     * original del objeto
     */
    private static final String CLASIF_BY_FILENAME_OBJ_AND_TOKEN = "72r4hwj";


    /**
     * Indica el comportamiento a la hora de clasificar ficheros basandose en
     * su nombre, en el caso de estar dicho fichero nombrado exactamente como
     * su correspondiente objeto.
     * <br><br>
     * En el caso en que fuese true, significa que los ficheros
     * cuyo nombre fuese identico a su correspondiente objeto (su atributo 'obj')
     * tambien se clasifican con CLASIF_BY_FILENAME_OBJ
     * <br><br>
     * En el caso en que sea false, estos objetos no se clasifican
     * con CLASIF_BY_FILENAME_OBJ
     */
    private static final boolean EQUALSISCONTAINSBEHAVIOUR_FOR_OBJECTNAME = true;

    /**
     * Ordena por nombre de fichero
     */
    public static synchronized void sortByFileName(Vector v) {
        // The comparer is one static instance shared by all sort methods, so each method sets its
        // mode just before sorting, and the methods are synchronized so that only one sort uses it
        // at a time. The mode persists until the next config call.
        comparer.config(ListComparer.FILE_NAME);
        Collections.sort(v,comparer);
    }

    public static synchronized void sortByObjName(Vector v) {
        comparer.config(ListComparer.OBJECT_NAME);
        Collections.sort(v,comparer);
    }

    public static synchronized void sortByDesc(Vector v) {
        comparer.config(ListComparer.DESC);
        Collections.sort(v,comparer);
    }

    /**
     * The LABEL, COMMENT and TITLE modes also take a Locale, so that ordering can use the text of
     * that language.
     */
    public static synchronized void sortByLabel(Vector v, Locale l) {
        comparer.config(ListComparer.LABEL,l);
        Collections.sort(v,comparer);
    }

    public static synchronized void sortByComment(Vector v, Locale l) {
        comparer.config(ListComparer.COMMENT,l);
        Collections.sort(v,comparer);
    }

    public static synchronized void sortByTitle(Vector v, Locale l) {
        comparer.config(ListComparer.TITLE,l);
        Collections.sort(v,comparer);
    }

    /**************************************************************************/
    /**************************************************************************/
    /***** Loading initialization **********************************************/
    /**************************************************************************/
    /**************************************************************************/
    /**
     * Carga de ficheros xml en memoria,cada uno asociado a su nombre de fichero
     */
    private void initializeFilesLoading() throws Exception {
        // Whatever the loader throws is replaced by this single message, so a bad path and a
        // failure while reading files look the same to the caller.
        try {
            String[] fileExtensions={".xml"};
            objectDefinitionFiles = CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(new File(inputObjectDirectory),fileExtensions,true,true);
        } catch (Exception e) {
            throw new Exception("Error en la 'loadInputFiles()', proceso de carga fallido, revise el Path.");
        }
        // An empty directory is an error too, so a constructed composition always holds at least
        // one document.
        if (objectDefinitionFiles == null || objectDefinitionFiles.isEmpty()) {
            throw new Exception("Error en la 'loadInputFiles()', no se ha cargado ningun fichero, " +
                                "revise el Path.");
        }
    }

    /**
     * Directorio de entrada
     */
    private String inputObjectDirectory = null;

    /**
     * Inicializacion de esta clase.
     * <br><br>
     * Carga todos los archivos .xml que se encuentra en
     * 'inputObjectDirectory' en un Hashtable, y se realizan diversas
     * clasificaciones de los mismos.
     * @param ruta ruta del directorio con los archivos
     */
    private void initialize(String ruta) throws Exception{
        // The steps must run in this order. The directory is read by initializeFilesLoading, and
        // classifManager must exist before initializeLH registers objects in it.
        inputObjectDirectory = ruta;
        initializeFilesLoading();
        initializeObject();
        initializeLH();
    }

    /**************************************************************************/
    /**************************************************************************/
    /**** Initializing some stuff before clasification of documents ************/
    /**************************************************************************/
    /**************************************************************************/

    /**
     * Inicializacion de objetos
     */
    private void initializeObject() {
        classifManager = new XmlClasifManager();
    }


    /**************************************************************************/
    /**************************************************************************/
    /**** LH (list handler) files and data loading *****************************/
    /**************************************************************************/
    /**************************************************************************/

    /**
     * Variables que van conteniendo referencia a los valores del
     * archivo .xml que se va interpretando en cada momento.
     */
    private String currentFileName = null;
    private ListComObject currentObj = null;
    private String currentLanguage = null;
    private boolean firstSite = true;

    private void initializeLH() throws Exception{
        // Hashtable enumeration order is unspecified, so objects are not registered in file order.
        // The first exception stops the whole load, and the constructor then throws.
        Enumeration objectsEnum = objectDefinitionFiles.keys();
        while(objectsEnum.hasMoreElements()){
            /**
             * Iterando sobre los ficheros, obtenemos cada objeto (1 fichero = 1 objeto)
             */
            String docKey = (String)objectsEnum.nextElement();
            // Kept in a field because the nested site and field readers use it in their error
            // messages.
            currentFileName = docKey;
            Document doc = (Document)objectDefinitionFiles.get(docKey);
			String objName = doc.getRootElement().getAttributeValue("obj");
			// The 'obj' attribute is mandatory; an empty value is rejected the same as a missing
			// one.
			if (objName==null || objName.equalsIgnoreCase("")) {
			    throw new Exception("Error en el fichero XML "+currentFileName+
			                        ". Se esperaba un atributo indicando el tipo de objeto en la raiz," +
			                        " por ejemplo: <item-list obj=\"innovation\"> ");
			}
            String desc = null;
            Element descTag = doc.getRootElement().getChild("desc");
            // Without a <desc> child, or with an empty one, the description falls back to objName.
            if (descTag==null) {
                desc = objName;
            } else {
                desc = descTag.getText();
                if (desc==null || desc.equals("")) desc = objName;
            }
            /**
             * Creo el objeto y lo clasifico (para luego poder obtenerlo por su obj,
             * por su nombre de fichero, etc.)
             */
    		String repetitionsAllowed = doc.getRootElement().getAttributeValue("field-duplication-allowed");
    		// Only the value "true", in any case, allows duplicated field names; a missing
    		// attribute or any other value means false.
    		boolean repeatedFieldNameAllowed = false;
    		if (repetitionsAllowed!=null) repeatedFieldNameAllowed = repetitionsAllowed.equalsIgnoreCase("true");

    		// Obtiene el tag de clasificacion del objeto, para poder clasificarlo
            Element clasifElement = doc.getRootElement().getChild("category");

            // One instance is created per file, so every classification below refers to the same
            // object.
            currentObj = new ListComObject(currentFileName,objName,desc,repeatedFieldNameAllowed);

            // Registra el objeto por su nombre de fichero y su clasificacion
            classifManager.put(currentFileName,clasifElement,currentObj);

            /**
             * Clasificacion por nombre del objeto.
             * Los objetos quedaran en CLASIF_BY_OBJ_NAME y, dependiendo del caso, tambien
             * en CLASIF_BY_FILENAME_OBJ y en CLASIF_BY_FILENAME_OBJ_AND_TOKEN.
             */
            String fileTokenSeparator = doc.getRootElement().getAttributeValue("file-token-separator");
            // A missing separator becomes the empty string, which later disables token
            // classification.
            if (fileTokenSeparator==null || fileTokenSeparator.equalsIgnoreCase("")) fileTokenSeparator="";
            classifyByFileName(currentFileName,objName,EQUALSISCONTAINSBEHAVIOUR_FOR_OBJECTNAME,fileTokenSeparator,currentObj);

            /**
             * Obtiene las caracteristicas de los objetos almacenados en los
             * ficheros. En el primer site se configuran los campos; en los
             * otros site solo se anaden las etiquetas del idioma.
             */
            initializeLH_Doc_Site(doc);
        }
    }

    /**
     * Reads every <site> of one document. The first site defines the fields and the default
     * language; later sites only add labels for their language. A document with no <site> sets
     * neither.
     */
    private void initializeLH_Doc_Site(Document doc) throws Exception{
        //-------------------------
        // recorre los 'site' del documento
        List siteList = doc.getRootElement().getChildren("site");

        Iterator itSites = siteList.iterator();
        // Becomes true after the first site whether or not that site had <use-only-one-id>, so the
        // tag is only honoured in the first site.
        boolean useOnlyOneId_processDone = false;
        firstSite = true;
        while (itSites.hasNext()) {
            Element site = (Element)itSites.next();
            String idioma = site.getAttributeValue("name");
            // Si no se indica nada, se supone que se trata del idioma default
            if (idioma == null) {
                // A site without a 'name' attribute is taken as the language of
                // CommonTags.DEFAULT_LOCALE.
                idioma = CommonTags.DEFAULT_LOCALE.getLanguage();
            }
            currentLanguage = idioma;
            // The default language is whatever language the first site declares, not
            // CommonTags.DEFAULT_LOCALE.
            if (firstSite) {
                // El 1er site es el default lang
                currentObj.setDefaultLang(currentLanguage);
            }
            Element tag = null;

            /**
             * Recogera label, comment y title
             */
            initializeLH_Site_LabelCommentAndTitle(site);

            /**
             * Recogera todos los campos sea de que tipo sean (visibles, ocultos o descartados).
             */
            tag = site.getChild("fields");
            // Definicion de campos en el fichero .xml
            initializeLH_Site_Fields(tag);

            /**
             * Se mirara a ver si hay definido tag 'use-only-one-id'
             */
            tag = site.getChild("use-only-one-id");
            if (!useOnlyOneId_processDone) {
                // el metodo modifica las pks
                initializeLH_Site_UseOnlyOneId(tag);
                useOnlyOneId_processDone = true;
            }
            // Reset per document at the top of this method. It drives putOnlyLabels in the field
            // readers.
            firstSite=false;
        }
    }

    /**
     * Any of label, comment or title that is absent is stored as an empty string, never null.
     */
    private void initializeLH_Site_LabelCommentAndTitle(Element site) {
        String label = "";
        String comment = "";
        String title = "";
        Element tag = null;
        String value = null;
        /**
         * label
         */
        tag = site.getChild("label");
        if (tag!=null) {
            value = tag.getText();
            if (value!=null) label=value;
        }
        /**
         * comment
         */
        tag = site.getChild("comment");
        if (tag!=null) {
            value = tag.getText();
            if (value!=null) comment=value;
        }
        /**
         * title
         */
        tag = site.getChild("title");
        if (tag!=null) {
            value = tag.getText();
            if (value!=null) title=value;
        }
        /**
         * Los sumamos al objeto
         */
        currentObj.setInfo(currentLanguage,label,comment,title);
    }

    /**
     * A site without <fields>, or without one of its children (visible, hidden and discarded),
     * simply adds no fields for it.
     */
    private void initializeLH_Site_Fields(Element tag) throws Exception{
        if (tag==null) return;
        Element e = null;

        /**
         * Campos visibles
         */
        e = tag.getChild(ListTags.VISIBLE_FIELDS);
        initializeLH_Fields_VisibleFields(e);

        /**
         * Campos ocultos
         */
        e = tag.getChild(ListTags.HIDDEN_FIELDS);
        initializeLH_Fields_HiddenFields(e);

        /**
         * Campos descartados
         */
        e = tag.getChild(ListTags.DISCARDED_FIELDS);
        initializeLH_Fields_DiscardedFields(e);
    }

    /**
     * Discarded fields carry no caption, type, visibility or default flag. Only the primary key
     * attribute is read.
     */
    private void initializeLH_Fields_DiscardedFields(Element tag) throws Exception{
        if (tag==null) return;
        List list = null;
        Iterator iter = null;

        list = tag.getChildren("field");
        iter = list.iterator();
        // Cada campo esta en un <field ../>
        while (iter.hasNext()) {
            Element e = (Element)iter.next();
            // Valores relativos a los atributos de cada campo del .xml
            String fieldName = e.getAttributeValue("name");
            // Every <field> needs a 'name' attribute; the whole load fails otherwise.
            if (fieldName==null) throw new Exception("Error en el fichero XML: "+currentFileName+
                                                     ". Se esperaba atributo en el tag <field"+
                                                     ">, indicando el nombre del campo. Del "+
                                                     "estilo name='...'");
            // Es o no pk (primary key del objeto)
            String isPk = e.getAttributeValue(ListTags.AT_IS_PRIMARY_KEY);
            // A field is a primary key only if the attribute equals "true" in any case; absent
            // means false.
            if (isPk==null) isPk = ListTags.IS_DEFAULT_PK_VALUE;
            // On sites after the first, setField only receives labels for currentLanguage; the
            // field definitions come from the first site.
            boolean putOnlyLabels = !firstSite;
            // Lo anade
            currentObj.setField(putOnlyLabels,currentLanguage,
                                ListTags.DISCARDED_FIELDS,fieldName,null,false,false,
                                isPk.equalsIgnoreCase("true"),null,e);
        }
    }

    /**
     * Hidden fields are read like discarded ones, with no caption and no type, but they are stored
     * under HIDDEN_FIELDS.
     */
    private void initializeLH_Fields_HiddenFields(Element tag) throws Exception{
        if (tag==null) return;
        List list = null;
        Iterator iter = null;

        list = tag.getChildren("field");
        iter = list.iterator();
        while (iter.hasNext()) {
            Element e = (Element)iter.next();

            String fieldName = e.getAttributeValue("name");
            if (fieldName==null) throw new Exception("Error en el fichero XML: "+currentFileName+
                                                     ". Se esperaba atributo en el tag <field"+
                                                     ">, indicando el nombre del campo. Del "+
                                                     "estilo name='...'");
            String isPk = e.getAttributeValue(ListTags.AT_IS_PRIMARY_KEY);
            if (isPk==null) isPk = ListTags.IS_DEFAULT_PK_VALUE;

            boolean putOnlyLabels = !firstSite;
            currentObj.setField(putOnlyLabels,currentLanguage,
                                ListTags.HIDDEN_FIELDS,fieldName,null,false,false,
                                isPk.equalsIgnoreCase("true"),null,e);
        }
    }

    /**
     * Visible fields are the only ones that read the default, visible and type attributes and a
     * caption.
     */
    private void initializeLH_Fields_VisibleFields(Element tag) throws Exception{
        if (tag==null) return;
        List list = null;
        Iterator iter = null;

        list = tag.getChildren("field");
        iter = list.iterator();
        while (iter.hasNext()) {
            Element e = (Element)iter.next();
            String fieldName = e.getAttributeValue("name");
            if (fieldName==null) throw new Exception("Error en el fichero XML: "+currentFileName+
                                                     ". Se esperaba atributo en el tag <field"+
                                                     ">, indicando el nombre del campo. Del "+
                                                     "estilo <field"+
                                                     " name='...' ... />.");
            String isPk = e.getAttributeValue(ListTags.AT_IS_PRIMARY_KEY);
            if (isPk==null) isPk = ListTags.IS_DEFAULT_PK_VALUE;
            String isDefault = e.getAttributeValue(ListTags.AT_DEFAULT);
            // When an attribute is absent, the ListTags default is used. Each flag is true only if
            // its value equals "true" ignoring case.
            if (isDefault==null) isDefault = ListTags.IS_DEFAULT_DEFALUT_VALUE;
            String isVisible = e.getAttributeValue(ListTags.AT_VISIBLE);
            if (isVisible==null) isVisible = ListTags.IS_DEFAULT_ISVISIBLE_VALUE;
            String typeOfField = e.getAttributeValue(ListTags.AT_TYPE_OF_FIELD);
            if (typeOfField==null) typeOfField = ListTags.IS_DEFAULT_TYPEOFFIELD_VALUE;

            String caption  = null;
            // A missing <caption> makes getChild return null. The resulting exception is caught,
            // and the field name is used as the caption. An empty <caption/> gives an empty
            // caption instead.
            try {
                caption = e.getChild("caption").getText();
            } catch(Exception k) {
                caption = fieldName;
            }

            // Because of putOnlyLabels, the caption and flags are read on later sites too, but
            // those sites only contribute labels.
            boolean putOnlyLabels = !firstSite;
            currentObj.setField(putOnlyLabels,currentLanguage,
                                ListTags.VISIBLE_FIELDS,fieldName,caption,isVisible.equalsIgnoreCase("true"),
                                isDefault.equalsIgnoreCase("true"),
                                isPk.equalsIgnoreCase("true"),
                                typeOfField,
                                e);
        }
    }

    /**
     * Mira a ver si existe tag 'use-only-one-id', si es asi, el campo indicado
     * en su atributo 'field-name' pasa a ser la primera pk del objeto.
     */
    private void initializeLH_Site_UseOnlyOneId(Element tag) throws Exception{
        // Any of these cases leaves the primary key order untouched: no tag, an empty field-name,
        // or a field that is not a primary key. contains and equals are case sensitive.
        if (tag==null) return;
        String fieldName = tag.getAttributeValue(ListTags.AT_FIELD_NAME);
        if (fieldName==null || fieldName.equalsIgnoreCase("")) return;
        // The reordering works on the vector returned by getTotalPKs, in place.
        Vector pks = currentObj.getTotalPKs();
        if (!pks.contains(fieldName)) return;
        /**
         * El primero se mueve al final y fieldName queda en la posicion 0.
         * En el caso en que ya sea el mismo campo, no hay
         * que hacer nada, porque ya esta en la posicion 0
         */
        String first = (String)pks.get(0);
        if (first.equals(fieldName)) return;
        // The old first key moves to the end, the chosen key moves to the front, and the rest keep
        // their order. For example, [a,b,c,d] with c gives [b,c,d,a], then [b,d,a], then
        // [c,b,d,a].
        pks.remove(0);
        pks.add(first);
        pks.remove(fieldName);
        pks.add(0,fieldName);
    }

    /**
     * Constructor, carga y clasifica los ficheros del directorio indicado.
     * @throws Exception si se produce alguna excepcion en la inicializacion.
     */
    ListComposition(String name, String ruta) throws Exception{
        // Package-private, so compositions are built through ListCompositionFactory. The name is
        // set before loading, so it is available even if the load throws.
        lcName=name;
        initialize(ruta);
    }

    /**************************************************************************/
    /**************************************************************************/
    /**** Clasificacion *********************************************************/
    /**************************************************************************/
    /**************************************************************************/
    /**
     * Obtiene el objeto que es representado por el fichero fileName
     * @param fileName
     * @return el objeto, y null si no existe ese fichero
     */
    public ListComObject getObject(String fileName) {
        // The key is the file name exactly as stored in objectDefinitionFiles. The classifications
        // below use lower-cased names instead.
        return (ListComObject)(classifManager.getObj(fileName));
    }

    /**
     * Retorna los objetos que estan
     * pertenecientes a la categoria "category" de la clasificacion "clasif"
     * @param clasif clasificacion por la que preguntar
     * @param category categoria dentro de la clasificacion
     * @return objetos de esta categoria dentro de la clasificacion
     */
    public Vector getObjsByCategory(String clasif, String category) {
        return classifManager.getObjs(clasif,category);
    }

    /**************************************************************************/
    /**************************************************************************/
    /**** private classification to classify them while loading ****************/
    /**************************************************************************/
    /**************************************************************************/

    /**
     * Clasificacion por nombre del objeto.
     * El objeto se clasifica en CLASIF_BY_OBJ_NAME y, dependiendo del caso,
     * tambien en CLASIF_BY_FILENAME_OBJ y en CLASIF_BY_FILENAME_OBJ_AND_TOKEN.
     * @param fileName nombre del fichero (relativo a un directorio) al igual que en 'objectDefinitionFiles'
     * @param objName nombre del objeto (valor del atributo 'obj')
     * @param equalsIsContainsBehaviour indica el comportamiento a la hora de
     * clasificar ficheros basandose en su nombre, en el caso de estar dicho
     * fichero nombrado exactamente como el objeto (su atributo 'obj').<br><br>
     * En el caso en que fuese true, significa que los ficheros
     * cuyo nombre fuese identico a su correspondiente objeto (su atributo 'obj')
     * tambien se clasifican con CLASIF_BY_FILENAME_OBJ
     * <br><br>
     * En el caso en que sea false, estos objetos no se clasifican
     * con CLASIF_BY_FILENAME_OBJ
     * @param fileTokenSeparator separador de token de fichero (si no tiene,
     * es cadena vacia): 'objeto-token.xml' y separador '-'.
     * @param object Objeto que va a ser clasificado
     */
    private void classifyByFileName(String fileName, String objName, boolean equalsIsContainsBehaviour, String fileTokenSeparator, ListComObject object) {
        // The caller always passes a non-null separator and a non-empty objName, so this early
        // return only guards other uses.
        if (fileName==null || objName==null || fileTokenSeparator==null ||
            fileName.equalsIgnoreCase("") || objName.equalsIgnoreCase("")) {
            return;
        }
        /**
         * Para mantener el significado de las lineas clasificando por objName, hago toLowerCase
         */
        objName=objName.toLowerCase();
        fileName=fileName.toLowerCase();
        // Nombre del objeto (clasificacion por nombre tal cual del objeto)
        classifManager.directClasif(object,CLASIF_BY_OBJ_NAME,objName);

        /**
         * Hay distintas combinaciones en el nombre del fichero y el nombre del objeto:
         * a) Fichero .xml con nombre identico al objeto (por ej. 'objeto.xml')
         * b) Nombre de fichero que empieza por el nombre del objeto
         * c) Fichero .xml sin relacion alguna con algun objeto
         */
        if (!fileName.equalsIgnoreCase(objName)) {
            // b) y c)
            boolean fileNameStartsWithObjName = false;
            String sufix = null;
            // For example, objName "news" matches both "news-es" and "newsletter". The suffixes
            // are "-es" and "letter".
            if (fileName.startsWith(objName)) {
                fileNameStartsWithObjName = true;
                // El sufijo es la parte del fichero que viene tras el nombre del objeto
                sufix = fileName.substring(objName.length());
            }
    
            // The separator counts only at the very start of the suffix. With separator "-",
            // "news-es" has a token but "newsletter" does not.
            boolean fileNameHasToken = false;
            // El sufijo empieza por el separador de token
            if (sufix!=null && !sufix.equalsIgnoreCase("") &&
                !fileTokenSeparator.equalsIgnoreCase("") &&
                sufix.indexOf(fileTokenSeparator)==0) {
                fileNameHasToken = true;
                sufix = sufix.substring(fileTokenSeparator.length());
            }
    
            if (fileNameStartsWithObjName) {
                // Every file whose name starts with the object name is put in this category,
                // whether it has a token or not.
                classifManager.directClasif(object,CLASIF_BY_FILENAME_OBJ,objName);
                if (fileNameHasToken) {
                    // The key is objName plus the separator, e.g. "news-". The text after the
                    // separator is not part of the key.
                    classifManager.directClasif(object,CLASIF_BY_FILENAME_OBJ_AND_TOKEN,objName+fileTokenSeparator);
                }
            }
        } else {
            // a) (Fichero .xml con nombre identico al objeto obj="objeto" y fichero="objeto.xml")
            if (equalsIsContainsBehaviour) {
                // With EQUALSISCONTAINSBEHAVIOUR_FOR_OBJECTNAME set to true, an exact match also
                // counts as "starts with".
                classifManager.directClasif(object,CLASIF_BY_FILENAME_OBJ,objName);
            }
        }
    }

    /**
     * Devuelve los objetos (devuelve toda su info) que clasifican por el objName.
     * Una forma de acceder a objetos por su identificacion de obj.
     */
    public Vector getObjsByObjName(String objName) {
        // Null or empty input yields a new empty Vector instead of null.
        if (objName==null || objName.equalsIgnoreCase("")) {
            return new Vector();
        }
        return classifManager.getObjs(CLASIF_BY_OBJ_NAME,objName);
    }

    /**
     * Devuelve la lista de objetos cuyo nombre de fichero
     * empieza por objName.
     * <br><br>
     * Otra forma de acceder a objetos por su identificacion de obj.
     * @param objName identificacion del objeto (puede identificar uno o varios objetos).
     */
    public Vector getObjsByFileNameAroundObj(String objName) {
        if (objName==null || objName.equalsIgnoreCase("")) {
            return new Vector();
        }
        return classifManager.getObjs(CLASIF_BY_FILENAME_OBJ,objName);
    }

    /**
     * Devuelve la lista de objetos cuyo nombre de fichero
     * empieza por objName seguido de token.
     * <br><br>
     * Otra forma de acceder a objetos por su identificacion de obj.
     * @param objName identificacion del objeto (puede identificar uno o varios objetos).
     */
    public Vector getObjsByFileNameAroundObjAndToken(String objName, String token) {
        if (objName==null || objName.equalsIgnoreCase("")) {
            return new Vector();
        }
        if (token==null || token.equalsIgnoreCase("")) {
            return new Vector();
        }
        // The key is objName+token. It matches entries stored as objName plus the file's
        // separator, so the token passed here is compared with that separator, e.g. "news" and
        // "-".
        return classifManager.getObjs(CLASIF_BY_FILENAME_OBJ_AND_TOKEN,objName+token);
    }

    /**
     * Retorna el nombre identificador de esta lista
     */
    public String getName() {
        return lcName;
    }
}// end of class
