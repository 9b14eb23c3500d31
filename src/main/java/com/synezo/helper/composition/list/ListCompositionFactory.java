package com.synezo.helper.composition.list;

import java.util.Hashtable;

/**
 * Keeps compositions by name. Each one is loaded once at creation and then served from memory
 * until it is removed.
 */
public class ListCompositionFactory{
    private String dir = null;
    /**
     * Key of the default composition. A composition created with this same name would be the
     * default one.
     */
    private static String DEFAULT_LISTCOMPOSITION = "6te2kjuvvgd32";
    // Son nombre (String) y lista (ListComposition)
    private Hashtable listCompositions = null;

    public ListCompositionFactory(){
        listCompositions = new Hashtable();
    }

    /**
     * Devuelve una lista, la default, con los datos del dir indicado
     * mediante 'setDir(...)'.
     * La guarda en memoria (y estara disponible para futuras peticiones
     * de un getListComposition*)
     */
    public ListComposition createListComposition() throws Exception{
        // Only the overloads without a directory need setDir; the two-argument overload ignores
        // dir.
        if (dir==null || dir.equalsIgnoreCase(""))
            throw new Exception("Error al crear un  ListComposition (ListComposition)," +
                                " el directorio de archivos no es correcto o no se ha"+
                                " indicado mediante 'setDir(...)'.");
        return createListComposition(DEFAULT_LISTCOMPOSITION,dir);
    }

    /**
     * Devuelve una lista, con nombre name, con los datos del dir indicado
     * mediante 'setDir(...)'.
     * La guarda en memoria (y estara disponible para futuras peticiones
     * de un getListComposition*)
     */
    public ListComposition createListComposition(String name) throws Exception{
        if (dir==null || dir.equalsIgnoreCase(""))
            throw new Exception("Error al crear un  ListComposition (ListComposition)," +
                                " el directorio de archivos no es correcto o no se ha"+
                                " indicado mediante 'setDir(...)'.");
        return createListComposition(name,dir);
    }

    /**
     * Devuelve una lista, con nombre name,
     * y los xml a cargar desde el dir que se indica
     * para procesarlos.
     * La guarda en memoria (y estara disponible para futuras peticiones
     * de un getListComposition*)
     */
    public ListComposition createListComposition(String name, String directory) throws Exception{
        // A name that is already in use is rejected before any file is read. A null name makes
        // Hashtable throw NullPointerException.
        if (listCompositions.get(name)!=null) throw new Exception("Error al crear un  ListComposition (ListComposition), que ya existe, utilizar un nombre diferente a '" +
                                                                  name+"' o hacer primero un 'remove'.");
        if (directory==null || directory.equalsIgnoreCase(""))
            throw new Exception("Error al crear un  ListComposition (ListComposition), " +
                                "Directorio nulo o vacio, indique  un directorio correcto.");

        // The composition is stored only after loading succeeds, so a failed load leaves the name
        // free.
        ListComposition c = new ListComposition(name,directory);
        listCompositions.put(name,c);
        return c;
    }

    /**
     * Removing a name that is not present does nothing.
     */
    public void removeListComposition(String name){
        listCompositions.remove(name);
    }

    public void removeListComposition(){
        listCompositions.remove(DEFAULT_LISTCOMPOSITION);
    }

    public void removeAllListCompositions(){
        listCompositions.clear();
    }

    /**
     * Returns null when no composition has this name.
     */
    public ListComposition getListComposition(String name) throws Exception{
        return (ListComposition)listCompositions.get(name);
    }

    public ListComposition getListComposition() throws Exception{
        return (ListComposition)listCompositions.get(DEFAULT_LISTCOMPOSITION);
    }

    /**
     * Only affects later create calls; existing compositions keep their data.
     */
    public void setDir(String directory){
        dir = directory;
    }
}
