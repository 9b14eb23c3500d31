/*
 * Loads the type and operator definitions, the list definitions and the report definitions kept in
 * subfolders of one directory, then prints what the library returns for a few named entries. The
 * TypesManager is built first because the report factory is given it before it creates reports, so
 * that report fields resolve their types against that same manager. Each factory needs its folder
 * set before create is called.
 */
import com.synezo.helper.composition.common.types.Type;
import com.synezo.helper.composition.common.types.TypesManager;
import com.synezo.helper.composition.list.ListComObject;
import com.synezo.helper.composition.list.ListComposition;
import com.synezo.helper.composition.list.ListCompositionFactory;
import com.synezo.helper.composition.report.ReportComObject;
import com.synezo.helper.composition.report.ReportComSection;
import com.synezo.helper.composition.report.ReportComposition;
import com.synezo.helper.composition.report.ReportCompositionFactory;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

/**
 * Example of use: loads the definitions of the folder given as argument (types/, operators/,
 * lists/ and reports/) and prints what the library answers about them.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // With no argument the folder is the relative path example, resolved from the working
        // directory.
        File dir = new File(args.length > 0 ? args[0] : "example");

        // Tipos y operadores
        TypesManager types = new TypesManager(new File(dir, "types").getPath(),
                                              new File(dir, "operators").getPath());
        // getType yields null for a name with no definition, so the types folder must define
        // number for the next line to work.
        Type number = types.getType("number");
        System.out.println("Type 'number' operators: " + number.getOperatorNames());
        // Row i pairs the first symbol of the type's i-th operator with its label, e.g. {BETWEEN,
        // between} in the types test.
        String[][] matrix = number.getOperatorsMatrix();
        for (int i = 0; i < matrix.length; i++) {
            System.out.println("  " + matrix[i][0] + "  " + matrix[i][1]);
        }

        // Listas
        ListCompositionFactory listFactory = new ListCompositionFactory();
        listFactory.setDir(new File(dir, "lists").getPath());
        // A second no-argument create on the same factory fails because the default name is
        // already in use.
        ListComposition lists = listFactory.createListComposition();
        // Objects are keyed by file name without .xml, so this reads lists/customer.xml; an
        // unknown key gives null.
        ListComObject customer = lists.getObject("customer");
        System.out.println("List 'customer' visible fields: " + customer.getVisibleNames());
        System.out.println("  en: " + customer.getVisibleLabels("en"));
        System.out.println("  es: " + customer.getVisibleLabels("es"));
        System.out.println("  PK flags: " + customer.getPKs()
                           + ", total PKs: " + customer.getTotalPKs());
        // Matches on the obj attribute, while the next two queries match on file names.
        System.out.println("Lists by obj 'customer': "
                           + fileNames(lists.getObjsByObjName("customer")));
        System.out.println("Lists by file name around 'customer': "
                           + fileNames(lists.getObjsByFileNameAroundObj("customer")));
        System.out.println("Lists by 'customer' and token '-': "
                           + fileNames(lists.getObjsByFileNameAroundObjAndToken("customer", "-")));
        // Finds lists whose category tag has an area child with the trimmed text purchases.
        System.out.println("Lists in area 'purchases': "
                           + fileNames(lists.getObjsByCategory("area", "purchases")));

        // Reports
        ReportCompositionFactory reportFactory = new ReportCompositionFactory();
        reportFactory.setDir(new File(dir, "reports").getPath());
        // Must come before create, which fails without a types manager.
        reportFactory.setTypesManager(types);
        ReportComposition reports = reportFactory.createReportComposition();
        ReportComSection select = reports.getReport("sales").getSelect();
        // getAllFieldNames and getAllTypes are parallel, and a field without type-of-field has a
        // null type, so every SELECT field here needs one.
        for (int i = 0; i < select.getAllFieldNames().size(); i++) {
            Type type = (Type)select.getAllTypes().get(i);
            System.out.println("Report 'sales' SELECT " + select.getAllFieldNames().get(i)
                               + ": " + type.getTypeName());
        }
        Vector sales = reports.getReportsByObjName("sales");
        // Sorts the Vector in place by its English labels.
        ReportComposition.sortByLabel(sales, Locale.ENGLISH);
        for (int i = 0; i < sales.size(); i++) {
            ReportComObject report = (ReportComObject)sales.get(i);
            System.out.println("Report by label: " + report.getLabel(Locale.ENGLISH)
                               + " (" + report.getViewName() + ")");
        }
    }

    /**
     * Maps list objects to their file names in the same order; every element must be a
     * ListComObject.
     */
    private static Vector fileNames(Vector objs) {
        Vector names = new Vector();
        for (int i = 0; i < objs.size(); i++) {
            names.add(((ListComObject)objs.get(i)).getFileName());
        }
        return names;
    }
}
