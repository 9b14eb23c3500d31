package com.synezo.helper.composition.report;

import com.synezo.helper.composition.common.CommonTags;
import com.synezo.helper.composition.common.CompositionUtils;
import com.synezo.helper.composition.common.types.TypesManager;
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

public class ReportComposition{ 
	
	private static final String CLASIF_BY_FILENAME_OBJ= "845flwl";
	private static final String CLASIF_BY_FILENAME_OBJ_AND_TOKEN= "72r4hwj";
	private static final String CLASIF_BY_OBJ_NAME= "supufei";

	private static final String CLASIF_BY_FILENAME_VIEW= "vgnog43";
	private static final String CLASIF_BY_FILENAME_VIEW_AND_TOKEN= "2cjdbff";
	private static final String CLASIF_BY_VIEW_NAME= "9gdyghd";

	private static final boolean EQUALSISCONTAINSBEHAVIOUR_FOR_VIEWNAME= true;
	private static final boolean EQUALSISCONTAINSBEHAVIOUR_FOR_OBJECTNAME = true;
	
	private static ReportComparer comparer= new ReportComparer();
	
	private String reportCompositionName= null;
	
	private TypesManager typesManager= null;
	
	private Hashtable reportDefinitionFiles= null;
	private String inputObjectDirectory= null;
	/**
	 * Any loader failure is rethrown as a plain Exception without its cause. A directory yielding
	 * no .xml documents is also an error, so construction fails on an empty directory.
	 */
	private void initializeFilesLoading() throws Exception{
		try{
			String [] fileExtensions= new String[]{".xml"};
			reportDefinitionFiles= CompositionUtils.filesLoaderFromADirectory2HashtableJDOM(new File(inputObjectDirectory), fileExtensions, true, true);
		}
		catch(Exception e){
			throw new Exception("Error en la 'loadInputFiles()', proceso de carga fallido, revise el Path.");
		}
		if(reportDefinitionFiles!= null && !reportDefinitionFiles.isEmpty()){
		}
		else{
			throw new Exception("Error en la 'loadInputFiles()', no se ha cargado ningun fichero, revise el Path.");
		}
	} /*initializeFilesLoading*/ 


	//State:
	private String currentFileName= null;
	/**
	 * Per-document and per-site state, overwritten as initializeLH walks the files. The helper
	 * methods read these fields instead of taking parameters, so they only work inside that loop.
	 */
	private ReportComObject currentReportObject= null;
	private String currentLanguage= null;
	private boolean firstSite= true;
		
	
	private XmlClasifManager xcm= null;

	
	private void initialize(String dir) throws Exception{
		inputObjectDirectory= dir;
		// Order matters: initializeLH enumerates reportDefinitionFiles and writes into xcm, so
		// both must exist first.
		initializeFilesLoading();
		initializeReport();
		initializeLH();
	}
	
	private void initializeReport(){
		xcm= new XmlClasifManager();
	}
	
	private void initializeLH() throws Exception{
		Enumeration objectsEnum= reportDefinitionFiles.keys();
		
		// Documents are processed in Hashtable key order, which is unspecified.
		while(objectsEnum.hasMoreElements()){
			String docKey= (String) objectsEnum.nextElement();
			currentFileName= docKey;
			
			Document doc= (Document) reportDefinitionFiles.get(docKey);
			
			//Nombre del Objeto:
			String viewName= doc.getRootElement().getAttributeValue(ReportTags.AT_VIEW);
			// The root must carry a non-empty view attribute. obj and desc fall back to the view
			// name.
			if(viewName== null || viewName.equalsIgnoreCase("")){
				throw new Exception(
						"Error en el fichero XML "+ currentFileName+ ". Se esperaba un atributo indicando el tipo de objeto en la raiz,"
						+ " por ejemplo: "
						+ "<item-list view=\"innovation\"> ");
			}
			
			//Obj
			String objName= doc.getRootElement().getAttributeValue("obj");
			if(objName== null || objName.equalsIgnoreCase("")){
				//Si no se ha definido por el usuario tomamos la view:
				objName= viewName;
			}
			
			//Description:
			String desc= null;
			Element descTag= doc.getRootElement().getChild("desc");
			if(descTag== null){
				//Si no hay desccripcion, se pone la viewName:
				desc= viewName;
			}
			else{
				desc= descTag.getText();
				if(desc== null || desc.equals("")){
					//Si hay descripcion pero vacia, igual:
					desc= viewName;
				}
			}
			
			//Clasificacion:
			Element clasifElement= doc.getRootElement().getChild("category");
			
			
			//Creamos el objeto:
			currentReportObject= new ReportComObject(
					currentFileName, viewName, objName, desc, typesManager);
			
			// getReport looks objects up by this same file-name key. Stored keys keep the file
			// name's case, not lowercased.
			xcm.put(currentFileName, clasifElement, currentReportObject);

			String fileTokenSeparator= doc.getRootElement().getAttributeValue("file-token-separator");
			if(fileTokenSeparator== null || fileTokenSeparator.equalsIgnoreCase("")){
				//Sin separador definido, no hay token:
				fileTokenSeparator= "";
			}
						
			//Por el nombre del fichero:
			classifyByFileName(currentFileName, viewName, 
					ReportComposition.CLASIF_BY_VIEW_NAME, 
					ReportComposition.CLASIF_BY_FILENAME_VIEW, 
					ReportComposition.CLASIF_BY_FILENAME_VIEW_AND_TOKEN, 
					ReportComposition.EQUALSISCONTAINSBEHAVIOUR_FOR_VIEWNAME,
					fileTokenSeparator,
					currentReportObject);
			classifyByFileName(currentFileName, objName, 
					ReportComposition.CLASIF_BY_OBJ_NAME, 
					ReportComposition.CLASIF_BY_FILENAME_OBJ, 
					ReportComposition.CLASIF_BY_FILENAME_OBJ_AND_TOKEN,
					ReportComposition.EQUALSISCONTAINSBEHAVIOUR_FOR_OBJECTNAME,
					fileTokenSeparator,
					currentReportObject);
			
			
			//Cargamos el objeto con los tags:
			initializeLH_Doc_Site(doc);
		}//while(objectsEnum.hasMoreElements())

	} /*initializeLH*/
	
	private void initializeLH_Doc_Site(Document doc) throws Exception{
		List siteList= doc.getRootElement().getChildren("site");
		Iterator itSites= siteList.iterator();
		firstSite= true;
		while (itSites.hasNext()) {
			
			//Sites:
			Element site= (Element) itSites.next();
			
			//Nombre del idioma:
			String idioma= site.getAttributeValue("name");
			if(idioma== null)
				idioma= CommonTags.DEFAULT_LOCALE.getLanguage();
			currentLanguage= idioma;
			
			
			//Nombre del objeto(si es el primero, será el idioma por defecto)
			if(firstSite){
				// The first site's language becomes the default. A site without a name attribute
				// takes the language of CommonTags.DEFAULT_LOCALE.
				currentReportObject.setDefaultLang(currentLanguage);
			}
			
			
			Element tag= null;
			
			//(First) Label, comment y title:
			initializeLH_Site_LabelCommentAndTitle(site);
			
			//Campos:
			tag= site.getChild("fields");
			initializeLH_Site_Fields(tag);
			
			firstSite= false;
			
		}/*while (itSites.hasNext())*/
	} /*initializeLH_Doc_Site*/

	private void initializeLH_Site_Fields(Element tag) throws Exception{
		// Sections are read in the order select, where, orderby. Each tag name doubles as the
		// section key passed to setField. A missing <fields> or section adds no fields.
		if(tag== null) return;
		Element e= null;
		e= tag.getChild(ReportTags.SELECT_FIELDS);
		initializeLH_Fields_ReportSection(e, ReportTags.SELECT_FIELDS);

		e= tag.getChild(ReportTags.WHERE_FIELDS);
		initializeLH_Fields_ReportSection(e, ReportTags.WHERE_FIELDS);
		
		e= tag.getChild(ReportTags.ORDERBY_FIELDS);
		initializeLH_Fields_ReportSection(e, ReportTags.ORDERBY_FIELDS);

	}
	
	/**
	 * A field without name aborts loading. Missing or empty default and visible become "false",
	 * and only "true" in any case counts as true. type-of-field may stay null. A field without
	 * caption uses its name.
	 */
	private void initializeLH_Fields_ReportSection(Element tag, String reportSection) throws Exception{
		if(tag== null) return;
		//Campos:
		List list= null;
		Iterator iter= null;
		list= tag.getChildren("field");
		iter= list.iterator();
		while(iter.hasNext()){
			Element e= (Element) iter.next();
			String fieldName= e.getAttributeValue("name");
			if(fieldName== null){
				throw new Exception(
						"Error en el fichero XML: "+ currentFileName+
						". Se esperaba atributo en el tag <field>, indicando el nombre del campo. Del "+
						"estilo name='...'");
			}
			String isDefault= e.getAttributeValue(ReportTags.AT_DEFAULT);
			if(isDefault== null || isDefault.equalsIgnoreCase("")){
				isDefault= ReportTags.IS_DEFAULT_DEFAULT;
			}
			String isVisible= e.getAttributeValue(ReportTags.AT_VISIBLE);
			if(isVisible== null || isVisible.equalsIgnoreCase("")){
				isVisible= ReportTags.IS_VISIBLE_DEFAULT;
			}
			
			String typeOfField= e.getAttributeValue(ReportTags.AT_TYPE_OF_FIELD);
			
			String caption= null;
			
			try{caption= e.getChild("caption").getText();}
			catch(Exception ex){
				//No ha caption:
				caption= fieldName;
			}
			// True for every site after the first in the document. firstSite is reset per document
			// and cleared once each site's fields are read.
			boolean putOnlyLabels= !firstSite;
			currentReportObject.setField(putOnlyLabels, reportSection, currentLanguage, fieldName, 
					caption, isVisible.equalsIgnoreCase("true"), isDefault.equalsIgnoreCase("true"), typeOfField );
			
		} /*while(iter.hasNext())*/
		
	} 
	/*constructor*/
	ReportComposition(String name, String dir, TypesManager types) throws Exception{
		this.reportCompositionName= name;
		this.typesManager= types;
		
		
		// All loading happens here. A bad directory, no files or a malformed document makes the
		// constructor throw.
		initialize(dir);
		
	}
	

	public ReportComObject getReport(String fileName) {
		return (ReportComObject) xcm.getObj(fileName);
	}
	
	/**
	 * Files the object under up to three categories, all keyed by the lowercased item name. It is
	 * always filed by item name. It is filed by file name when the file name starts with the item
	 * name, or equals it and equalsIsContainsBehaviour is set. It is also filed under item name
	 * plus separator when the rest of the file name begins with the separator. Example: item
	 * "sales", separator "_", file "sales_q1" gives "sales" in the file-name category and "sales_"
	 * in the token category.
	 */
	private void classifyByFileName(String fileName, String itemName,
			String clasifByItemName,
			String clasifByFileNameItem,
			String clasifByfileNameItemAndToken,
			boolean equalsIsContainsBehaviour,
			String fileTokenSeparator,
			ReportComObject object){
		//Puede venir el nombre del fichero, el obName, El token (o no), o simplemente token...
		
		if(fileName== null || itemName== null || fileTokenSeparator== null ||
				fileName.equalsIgnoreCase("") || itemName.equalsIgnoreCase("")) return;
		itemName= itemName.toLowerCase();
		fileName= fileName.toLowerCase();
		
		//Clasif by Item Name siempre:
		xcm.directClasif(object, clasifByItemName, itemName);
		
		//Si el nombre coincide con el obj, ese es el equalsIsContains
		if(!fileName.equalsIgnoreCase(itemName)){
			//No coinciden el nombre del fichero y el obj, miramos si empieza con el obj, y si separan por token.
			boolean fileNameStartsWithObjName= false;
			String sufix= null;
			
			//File Name Starts With: (y calculo del sufijo)
			if(fileName.startsWith(itemName)){
				fileNameStartsWithObjName= true;
				sufix= fileName.substring(itemName.length());
			}
			
			//Whether it is define the fileTokenSeparator at the beggining of the sufix to see if there is token:
			boolean fileNameHasToken= false;
			// An empty separator never counts as a token, so documents without
			// file-token-separator never reach the token category.
			if(sufix!= null && !sufix.equalsIgnoreCase("") && !fileTokenSeparator.equalsIgnoreCase("") && sufix.indexOf(fileTokenSeparator)== 0){
				//Token!: 
				fileNameHasToken= true;
				sufix= sufix.substring(fileTokenSeparator.length());
			}

			
			// A file name that contains the item name anywhere but the start gets only the
			// item-name category.
			if(fileNameStartsWithObjName){ 
				//Classif by Obj Name:
				xcm.directClasif(object, clasifByFileNameItem, itemName);
				//Calssif by Obj Name around Token:
				if(fileNameHasToken){
					xcm.directClasif(object, clasifByfileNameItemAndToken, itemName+ fileTokenSeparator);
				}
			}
		}
		else{
			//Coiniden el nombre del fichero y el obj, nos fiamos del flag:
			if(equalsIsContainsBehaviour){
				xcm.directClasif(object, clasifByFileNameItem, itemName);
			}
		}
		
	}
	
	//Para ordenaciones:
	public static synchronized void sortByComment(Vector v, Locale l){
    	// Each sort reconfigures the one shared comparer and then sorts the given vector in place.
    	// The sorts are synchronized, so only one of them uses the comparer at a time.
    	comparer.config(ReportComparer.COMMENT, l);
    	Collections.sort(v, comparer);
	}
	public static synchronized void sortByDesc(Vector v){
    	comparer.config(ReportComparer.DESC);
    	Collections.sort(v, comparer);
	}
	public static synchronized void sortByFileName(Vector v){
    	comparer.config(ReportComparer.FILE_NAME);
    	Collections.sort(v, comparer);
	}
	public static synchronized void sortByLabel(Vector v, Locale l){
    	comparer.config(ReportComparer.LABEL, l);
    	Collections.sort(v, comparer);
	}
	public static synchronized void sortByObjName(Vector v){
    	comparer.config(ReportComparer.OBJECT_NAME);
    	Collections.sort(v, comparer);
	}
	public static synchronized void sortByViewName(Vector v){
    	comparer.config(ReportComparer.VIEW_NAME);
    	Collections.sort(v, comparer);
	}
	public static synchronized void sortByTitle(Vector v, Locale l){
    	comparer.config(ReportComparer.TITLE, l);
    	Collections.sort(v, comparer);
	}
	
	public String getName(){
		return reportCompositionName;
	}
	
	public Vector getReportsByCategory(String clasif, String category){
		return xcm.getObjs(clasif, category);
	}
	
	public Vector getReportsByFileNameAroundObj(String objName){
		// A null or empty name returns a new empty Vector without consulting xcm.
		if(objName== null || objName.equalsIgnoreCase(""))
			return new Vector();
		return xcm.getObjs(CLASIF_BY_FILENAME_OBJ, objName);
	}
	public Vector getReportsByFileNameAroundObjAndToken(String objName, String token){
		if(objName== null || objName.equalsIgnoreCase(""))
			return new Vector();
		if(token== null || token.equalsIgnoreCase(""))
			return new Vector();
		// The key is objName plus token, matching the itemName plus separator stored by
		// classifyByFileName, so token must be the separator itself. Stored keys are lowercase and
		// this argument is passed unchanged.
		return xcm.getObjs(CLASIF_BY_FILENAME_OBJ_AND_TOKEN, objName+ token);
	}
	public Vector getReportsByObjName(String objName){
		if(objName== null || objName.equalsIgnoreCase(""))
			return new Vector();
		return xcm.getObjs(CLASIF_BY_OBJ_NAME, objName);
	}
	
	
	public Vector getReportsByFileNameAroundView(String viewName){
		if(viewName== null || viewName.equalsIgnoreCase(""))
			return new Vector();
		return xcm.getObjs(CLASIF_BY_FILENAME_VIEW, viewName);
	}
	public Vector getReportsByFileNameAroundViewAndToken(String viewName, String token){
		if(viewName== null || viewName.equalsIgnoreCase(""))
			return new Vector();
		if(token== null || token.equalsIgnoreCase(""))
			return new Vector();
		return xcm.getObjs(CLASIF_BY_FILENAME_VIEW_AND_TOKEN, viewName+ token);
	}
	public Vector getReportsByViewName(String viewName){
		if(viewName== null || viewName.equalsIgnoreCase(""))
			return new Vector();
		return xcm.getObjs(CLASIF_BY_VIEW_NAME, viewName);
	}

	
	/**
	 * A missing element or null text becomes "", so setInfo never receives null for label, comment
	 * or title.
	 */
	private void initializeLH_Site_LabelCommentAndTitle(Element site){
		//Extraemos label, comment y title:
		String label= "";
		String comment= "";
		String title= "";
		Element tag= null;
		String value= null;
		//El label
		tag= site.getChild("label");
		if(tag!= null){
			value= tag.getText();
			if(value!= null) label= value;
		}
		//El comment
		tag= site.getChild("comment");
		if(tag!= null){
			value= tag.getText();
			if(value!= null) comment= value;
		}
		//El title
		tag= site.getChild("title");
		if(tag!= null){
			value= tag.getText();
			if(value!= null) title= value;
		}
		
		currentReportObject.setInfo(currentLanguage, label, comment, title);

	}
	
}
