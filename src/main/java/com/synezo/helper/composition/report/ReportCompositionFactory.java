/*
 * Keeps named ReportComposition instances in a Hashtable keyed by name, each built by loading a
 * directory of report definition XML files together with a TypesManager. The short create methods
 * need setDir and setTypesManager called first and pass those values to the three-argument create.
 * That method does all the checks and registers the result. Names must be unique, so a name has to
 * be removed before it is reused.
 */
package com.synezo.helper.composition.report;

import com.synezo.helper.composition.common.types.TypesManager;

import java.util.Hashtable;

public class ReportCompositionFactory {

	private String dir= null;
	private TypesManager typesManager= null;
	
	/**
	 * Key used by the create, get and remove methods that take no name.
	 */
	private static String DEFAULT_LISTCOMPOSITION= "6te2kjuvvgd32";
	private Hashtable reportCompositions= null;
	public ReportCompositionFactory(){
		reportCompositions= new Hashtable();
	}
	
	public ReportComposition createReportComposition() throws Exception{
		// Also thrown when setTypesManager was never called or was given null.
		if(dir== null || typesManager== null || dir.equalsIgnoreCase(""))
			throw new Exception("Error al crear un  ListComposition (ListComposition), el directorio de archivos no es correcto o no se ha indicado mediante 'setDir(...)'.");
		return createReportComposition(DEFAULT_LISTCOMPOSITION, dir, typesManager);
	}
	
	public ReportComposition createReportComposition(String name) throws Exception{
		if(dir== null || typesManager== null || dir.equalsIgnoreCase(""))
			throw new Exception("Error al crear un  ListComposition (ListComposition), el directorio de archivos no es correcto o no se ha indicado mediante 'setDir(...)'.");
		return createReportComposition(name, dir, typesManager);
	}
	
	public ReportComposition createReportComposition(String name, String directory, TypesManager typesManager) throws Exception{
		// A null name throws NullPointerException here, since Hashtable rejects null keys; the
		// duplicate check runs before the directory checks.
		if(reportCompositions.get(name)!= null)
			throw new Exception("Error al crear un  ListComposition (ListComposition), que ya existe, utilizar un nombre diferente a '"+ name+ "' o hacer primero un 'remove'.");
		if(directory== null || directory.equalsIgnoreCase(""))
			throw new Exception("Error al crear un  ListComposition (ListComposition), Directorio nulo o vacio, indique  un directorio correcto.");
		
		if(typesManager == null){
			throw new Exception("Error al crear un  ReportComposition. El 'Types' pasado en el momento de creacion es NULO.");
		}
		
		// The constructor loads and classifies every file at once and may throw; the entry is
		// added only after it succeeds, so a failed load registers nothing.
		ReportComposition c= new ReportComposition(name, directory, typesManager);
		reportCompositions.put(name, c);
		return c;
	}
	
	
	/* Operaciones con Repositorios: */
	public void removeListComposition(String name){
		reportCompositions.remove(name);
	}
	public void removeListComposition(){
		reportCompositions.remove(DEFAULT_LISTCOMPOSITION);
	}
	public void removeAllListCompositions(){
		reportCompositions.clear();
	}
	/**
	 * Returns null when no composition is stored under that name.
	 */
	public ReportComposition getReportComposition(String name) throws Exception{
		return (ReportComposition) reportCompositions.get(name);
	}

	public ReportComposition getReportComposition() throws Exception{
		return (ReportComposition) reportCompositions.get(DEFAULT_LISTCOMPOSITION);
	}
	/**
	 * Affects only later create calls; existing compositions keep the directory they were built
	 * with.
	 */
	public void setDir(String directory){
		dir= directory;
	}
	public void setTypesManager(TypesManager typesManager){
		this.typesManager= typesManager;
	}
	
}
