/*
 * Exercises a ReportComposition built from report files against a TypesManager. It covers the
 * select, where and order-by sections with their field views and resolved types, and reports with
 * missing sites or sections. It also checks lookups by view, obj, file name, token and category,
 * and the factory's rules on folder, types manager and names. writeFiles runs before each test, so
 * every test starts from the same three reports.
 */
package com.synezo.helper.composition.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.synezo.helper.composition.TestXml;
import com.synezo.helper.composition.common.types.TypesManager;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportCompositionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Rebuilt by writeFiles before each test from TestXml.writeTypes.
	 */
	private TypesManager types;
	private String dir;

	/**
	 * es is the first site. amount is typed number and is a default field, region has no type, and
	 * the order-by region has no visible flag.
	 */
	private static final String SALES = "<report view='sales' obj='Orders'>"
		+ "<category><area>sales</area></category>"
		+ "<site name='es'><label>Ventas</label><fields><select-fields>"
		+ "<field name='amount' visible='true' default='true' type-of-field='number'>"
		+ "<caption>Importe</caption></field>"
		+ "<field name='region' visible='true'/></select-fields>"
		+ "<where-fields><field name='amount' type-of-field='number'/></where-fields>"
		+ "<orderby-fields><field name='region'/></orderby-fields></fields></site>"
		+ "<site name='en'><label>Sales</label><fields><select-fields>"
		+ "<field name='amount' visible='true' default='true'><caption>Amount</caption></field>"
		+ "<field name='region' visible='true'><caption>Region</caption></field>"
		+ "</select-fields><where-fields/><orderby-fields/></fields></site></report>";

	private static String report(String view, String obj, String separator, String label) {
		return "<report view='" + view + "' obj='" + obj + "' file-token-separator='" + separator
			+ "'><site name='en'><label>" + label + "</label><fields><select-fields/>"
			+ "<where-fields/><orderby-fields/></fields></site></report>";
	}

	@Before
	public void writeFiles() throws Exception {
		File root = tmp.getRoot();
		TestXml.writeTypes(root);
		types = new TypesManager(new File(root, "types").getPath(),
			new File(root, "operators").getPath());
		TestXml.write(root, "reports/sales.xml", SALES);
		// Same view as sales, with an empty obj and the token _.
		TestXml.write(root, "reports/sales_q1.xml", report("sales", "", "_", "b"));
		// A different view, with obj orders and the token -.
		TestXml.write(root, "reports/orders-all.xml", report("v_orders", "orders", "-", "a"));
		dir = new File(root, "reports").getPath();
	}

	@Test
	public void sectionsWithResolvedTypes() throws Exception {
		ReportComposition rc = new ReportCompositionFactory().createReportComposition("r", dir, types);
		ReportComObject sales = rc.getReport("sales");
		assertEquals("sales", sales.getViewName());
		assertEquals("Orders", sales.getObjName());
		// fr falls back to the first site, es.
		assertEquals("Ventas", sales.getLabel("fr"));

		ReportComSection select = sales.getSelect();
		assertEquals("SELECT", select.getSectionName());
		assertEquals(Arrays.asList("amount", "region"), select.getAllFieldNames());
		assertEquals(Arrays.asList("amount"), select.getDefaultFieldNames());
		assertEquals(Arrays.asList("Amount", "Region"), select.getVisibleLabels("en"));
		// amount takes its es caption Importe, while region has no es caption, so its name is
		// used.
		assertEquals(Arrays.asList("Importe", "region"), select.getAllLabels("fr"));
		// Type names stay raw, with null where type-of-field is missing, unlike lists, which read
		// that as text.
		assertEquals(Arrays.asList("number", null), select.getAllTypeNames());
		// Resolved to the manager's own Type instance.
		assertSame(types.getType("number"), select.getAllTypes().get(0));
		assertNull(select.getAllTypes().get(1));
		assertSame(types.getType("number"), select.getDefaultTypes().get(0));

		assertSame(types.getType("number"), sales.getWhere().getAllTypes().get(0));
		assertEquals(Arrays.asList("region"), sales.getOrderBy().getAllFieldNames());
		// region lacks visible='true', so the visible view is empty.
		assertEquals(0, sales.getOrderBy().getVisibleFieldNames().size());
	}

	@Test
	public void reportsWithoutSitesOrSections() throws Exception {
		// Without a site, the label and title come back empty.
		TestXml.write(new File(dir), "bare.xml", "<report view='bare'/>");
		TestXml.write(new File(dir), "partial.xml", "<report view='partial'><site name='en'><fields>"
			+ "<select-fields><field name='x'/></select-fields></fields></site><site name='es'/></report>");
		ReportComposition rc = new ReportCompositionFactory().createReportComposition("r", dir, types);
		assertEquals("", rc.getReport("bare").getLabel("fr"));
		assertEquals("", rc.getReport("bare").getTitle(Locale.ENGLISH));
		ReportComObject partial = rc.getReport("partial");
		assertEquals(Arrays.asList("x"), partial.getSelect().getAllFieldNames());
		// A missing section reads as empty, not null.
		assertEquals(0, partial.getWhere().getAllFieldNames().size());
	}

	@Test
	public void classificationsAndSorts() throws Exception {
		ReportComposition rc = new ReportCompositionFactory().createReportComposition("r", dir, types);
		// sales and sales_q1 share the view sales.
		Vector byView = rc.getReportsByViewName("sales");
		ReportComposition.sortByLabel(byView, Locale.ENGLISH);
		assertEquals(2, byView.size());
		// The label b sorts before Sales.
		assertSame(rc.getReport("sales_q1"), byView.get(0));
		assertEquals(byView.size(), rc.getReportsByFileNameAroundView("sales").size());
		// With the token _, only sales_q1 qualifies.
		assertEquals(Arrays.asList(rc.getReport("sales_q1")),
			rc.getReportsByFileNameAroundViewAndToken("sales", "_"));

		// sales declares obj Orders, so matching ignores case, and orders-all comes first by file
		// name.
		Vector byObj = rc.getReportsByObjName("orders");
		ReportComposition.sortByFileName(byObj);
		assertEquals(Arrays.asList(rc.getReport("orders-all"), rc.getReport("sales")), byObj);
		// Matching by file name drops sales.xml, even though its obj matched above.
		assertEquals(Arrays.asList(rc.getReport("orders-all")), rc.getReportsByFileNameAroundObj("orders"));
		assertEquals(Arrays.asList(rc.getReport("orders-all")),
			rc.getReportsByFileNameAroundObjAndToken("orders", "-"));
		assertEquals(Arrays.asList(rc.getReport("sales")), rc.getReportsByCategory("area", "sales"));
	}

	@Test
	public void factoryUsesTheTypesManagerItWasGiven() throws Exception {
		ReportCompositionFactory factory = new ReportCompositionFactory();
		factory.setDir(dir);
		try {
			// A folder alone is not enough: create fails until a types manager is set.
			factory.createReportComposition("r");
			fail("no types manager");
		} catch (Exception expected) {
		}
		factory.setTypesManager(types);
		ReportComObject sales = factory.createReportComposition("r").getReport("sales");
		// Types resolve against the manager that was set.
		assertSame(types.getType("number"), sales.getSelect().getAllTypes().get(0));
	}

	@Test
	public void factoryErrors() throws Exception {
		ReportCompositionFactory factory = new ReportCompositionFactory();
		try {
			// With nothing set, create fails.
			factory.createReportComposition();
			fail("no dir");
		} catch (Exception expected) {
		}
		try {
			// A null types manager is refused.
			factory.createReportComposition("r", dir, null);
			fail("no types");
		} catch (Exception expected) {
		}
		// The three-argument create registers the composition under its name.
		assertSame(factory.createReportComposition("r", dir, types), factory.getReportComposition("r"));
		try {
			// Reusing the name r on the same factory is rejected.
			factory.createReportComposition("r", dir, types);
			fail("name in use");
		} catch (Exception expected) {
		}
	}
}
