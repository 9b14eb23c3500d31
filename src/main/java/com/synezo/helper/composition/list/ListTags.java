package com.synezo.helper.composition.list;

/**
 * Names of elements, attributes and values read from the list definition XML files.
 */
public interface ListTags{
    /**
     * ROOT TAG
     */
    String ITEM_LIST = "item-list";

    /**
     * Etiquetas usadas por clases que leen estos ficheros XML
     */
    String USE_ONLY_ONE_ID = "use-only-one-id";
    /**
     * Children of <fields> in each <site>; ListComposition requires all three.
     */
    String VISIBLE_FIELDS = "visible-fields";
    String HIDDEN_FIELDS = "hidden-fields";
    String DISCARDED_FIELDS = "discarded-fields";
    /**
     * Attribute of <use-only-one-id> that names the primary key to move first.
     */
    String AT_FIELD_NAME = "field-name";

    //-------------------------
    // Atributos de los tags <field ../>
    String AT_VISIBLE = "visible";
    String AT_DEFAULT = "default";
    /**
     * This attribute name is matched literally, so files must spell it exactly like this.
     */
    String AT_IS_PRIMARY_KEY = "is-primmary-key";
    String AT_TYPE_OF_FIELD = "type-of-field";

    // Valores de AT_TYPE_OF_FIELD
    String TYPE_TEXT = "text";
    String TYPE_SELECT = "select";
    String TYPE_INPUT = "input";


    // Valores por defecto para un <field> en caso de que no esten declarados
    // explicitamente como atributos
    // En el caso en que no esten que por defecto no seran pk
    String IS_DEFAULT_PK_VALUE = "false";
    // En el caso en que no esten que por defecto no seran default
    String IS_DEFAULT_DEFALUT_VALUE = "false";
    // En el caso en que no esten que por defecto no se ven
    String IS_DEFAULT_ISVISIBLE_VALUE = "false";
    // En el caso en que no esten que por defecto sera un 'text'
    String IS_DEFAULT_TYPEOFFIELD_VALUE = TYPE_TEXT;
}
