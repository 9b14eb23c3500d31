/*
 * Exercises a ListComposition built from the item-list files of one folder. It covers the field
 * views of a list object, fallbacks for missing sites or captions, and lookups by obj name, file
 * name, token and category. It also checks that the two static sorts can run at once, and the
 * factory's naming and error rules. load writes four files whose obj is news in some letter case.
 */
package com.synezo.helper.composition.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.synezo.helper.composition.TestXml;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ListCompositionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * es is the first site. There id sits in visible-fields without visible='true', date has
     * visible='TRUE' and no caption, code is a hidden primary key and internal a discarded one.
     */
    private static final String NEWS = "<item-list obj='News' file-token-separator='-'>"
        + "<desc>All news</desc>"
        + "<category><area> sales </area><level>basic</level></category>"
        + "<site name='es'><label>Noticias</label><title>t-es</title><fields><visible-fields>"
        + "<field name='id' default='true' is-primmary-key='true' type-of-field='input'"
        + " size='10' is-nullable='false'><caption>Ident</caption></field>"
        + "<field name='headline' visible='true' size='80'><caption>Titular</caption></field>"
        + "<field name='date' visible='TRUE' default='true' type-of-field='select'/>"
        + "</visible-fields>"
        + "<hidden-fields><field name='code' is-primmary-key='true'/></hidden-fields>"
        + "<discarded-fields><field name='internal' is-primmary-key='true'/></discarded-fields>"
        + "</fields><use-only-one-id field-name='code'/></site>"
        + "<site name='en'><label>News</label><fields><visible-fields>"
        + "<field name='id' default='true'><caption>Id</caption></field>"
        + "<field name='headline' visible='true'><caption>Headline</caption></field>"
        + "<field name='date' visible='true' default='true'><caption>Date</caption></field>"
        + "</visible-fields><hidden-fields/><discarded-fields/></fields></site></item-list>";

    /**
     * A minimal list whose only site is en, with empty field sections.
     */
    private static String list(String obj, String separator, String label) {
        return "<item-list obj='" + obj + "' file-token-separator='" + separator + "'>"
            + "<site name='en'><label>" + label + "</label><fields><visible-fields/>"
            + "<hidden-fields/><discarded-fields/></fields></site></item-list>";
    }

    private ListComposition load() throws Exception {
        File dir = tmp.getRoot();
        TestXml.write(dir, "news.xml", NEWS);
        TestXml.write(dir, "news-es.xml", list("news", "-", "b"));
        TestXml.write(dir, "newsletter.xml", list("news", "-", "c"));
        TestXml.write(dir, "archive.xml", list("news", "", "a"));
        ListCompositionFactory factory = new ListCompositionFactory();
        factory.setDir(dir.getPath());
        // The object keys are the file names without .xml: news, news-es, newsletter and archive.
        return factory.createListComposition("lists");
    }

    @Test
    public void listObjectFieldViews() throws Exception {
        ListComObject news = load().getObject("news");
        assertEquals("News", news.getObjName());
        assertEquals("All news", news.getDesc());

        assertEquals(Arrays.asList("id", "headline", "date"), news.getNames());
        // id is left out because it lacks visible='true', while date counts with 'TRUE'.
        assertEquals(Arrays.asList("headline", "date"), news.getVisibleNames());
        assertEquals(Arrays.asList("id", "date"), news.getDefaultNames());
        // date has no es caption, so its name stands in.
        assertEquals(Arrays.asList("Ident", "Titular", "date"), news.getLabels("es"));
        assertEquals(Arrays.asList("Id", "Headline", "Date"), news.getLabels("en"));
        assertEquals(Arrays.asList("Headline", "Date"), news.getVisibleLabels("en"));
        // fr has no site and falls back to es, the first site written.
        assertEquals(Arrays.asList("Ident", "date"), news.getDefaultLabels("fr"));

        // There is one string entry per field of the first site.
        assertEquals(Arrays.asList("true", "false", "false"), news.getPKs());
        assertEquals(Arrays.asList("false", "false"), news.getVisiblePKs());
        // code comes from hidden-fields; internal, a discarded key, is left out.
        assertEquals(Arrays.asList("code", "id"), news.getTotalPKs());
        // A field without type-of-field reads as text.
        assertEquals(Arrays.asList("input", "text", "select"), news.getTypeNames());
        // These are raw attribute values, with null where a field lacks the attribute.
        assertEquals(Arrays.asList("10", "80", null), news.getAtts("size"));
        assertEquals(Arrays.asList("false", null, null), news.getAtts("is-nullable"));
        assertEquals(Arrays.asList("80", null), news.getVisibleAtts("size"));

        assertEquals("News", news.getLabel("en"));
        assertEquals("Noticias", news.getLabel(new Locale("es")));
        assertEquals("t-es", news.getTitle("fr"));
        // A site without a comment yields an empty string.
        assertEquals("", news.getComment("en"));
    }

    @Test
    public void objectsWithoutSitesOrFieldSections() throws Exception {
        // A list with no site at all gives an empty label and title.
        TestXml.write(tmp.getRoot(), "bare.xml", "<item-list obj='bare'/>");
        TestXml.write(tmp.getRoot(), "partial.xml", "<item-list obj='partial'><site name='en'>"
            + "<fields><visible-fields><field name='x'/></visible-fields></fields></site>"
            + "<site name='es'/></item-list>");
        ListComposition lc = load();
        assertEquals("", lc.getObject("bare").getLabel(Locale.ENGLISH));
        assertEquals("", lc.getObject("bare").getTitle("fr"));
        // Field names come from the first site even when the second one is empty.
        assertEquals(Arrays.asList("x"), lc.getObject("partial").getNames());
    }

    @Test
    public void concurrentSortsKeepTheirOwnOrder() throws Exception {
        final Vector files = load().getObjsByObjName("news");
        final Vector labels = new Vector(files);
        // Six doublings take each Vector from 4 to 256 entries.
        for (int i = 0; i < 6; i++) {
            files.addAll(files);
            labels.addAll(labels);
        }
        final Vector byFile = new Vector(files);
        final Vector byLabel = new Vector(labels);
        // Sorted once here, on one thread, these are the reference orders.
        ListComposition.sortByFileName(byFile);
        ListComposition.sortByLabel(byLabel, Locale.ENGLISH);
        // An assertion failing in the other thread would not fail the test by itself. It is stored
        // here and checked after join, and both loops stop once it is set.
        final Throwable[] failure = new Throwable[1];
        Thread other = new Thread() {
            public void run() {
                try {
                    for (int i = 0; i < 500 && failure[0] == null; i++) {
                        Collections.shuffle(labels);
                        ListComposition.sortByLabel(labels, Locale.ENGLISH);
                        // Each thread shuffles and re-sorts its own Vector by a different key, so
                        // interference between the two static sorts shows up as a wrong order.
                        assertTrue("sorted by label", byLabel.equals(labels));
                    }
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        };
        other.start();
        for (int i = 0; i < 500 && failure[0] == null; i++) {
            Collections.shuffle(files);
            ListComposition.sortByFileName(files);
            assertTrue("sorted by file name", byFile.equals(files));
        }
        other.join();
        assertNull(failure[0]);
    }

    @Test
    public void classifications() throws Exception {
        ListComposition lc = load();
        Vector byObj = lc.getObjsByObjName("news");
        ListComposition.sortByFileName(byObj);
        // The count is four because obj matching ignores letter case: news.xml declares News.
        assertEquals(4, byObj.size());
        assertEquals("archive", ((ListComObject) byObj.get(0)).getFileName());

        Vector around = lc.getObjsByFileNameAroundObj("news");
        ListComposition.sortByLabel(around, Locale.ENGLISH);
        // news, news-es and newsletter qualify by file name; archive does not.
        assertEquals(3, around.size());
        assertEquals("b", ((ListComObject) around.get(0)).getLabel("en"));
        // The English collator puts b and c before News.
        assertEquals("News", ((ListComObject) around.get(2)).getLabel("en"));

        Vector token = lc.getObjsByFileNameAroundObjAndToken("news", "-");
        // Only news-es qualifies; news and newsletter do not.
        assertEquals(1, token.size());
        assertSame(lc.getObject("news-es"), token.get(0));

        // Category text is trimmed, since the file has ' sales '.
        Vector area = lc.getObjsByCategory("area", "sales");
        assertEquals(1, area.size());
        assertSame(lc.getObject("news"), area.get(0));
        assertEquals(area, lc.getObjsByCategory("level", "basic"));
        assertTrue(lc.getObjsByCategory("area", "other").isEmpty());
        // An empty obj name matches nothing.
        assertTrue(lc.getObjsByObjName("").isEmpty());
        assertNull(lc.getObject("missing"));
    }

    @Test
    public void factoryErrors() throws Exception {
        ListCompositionFactory factory = new ListCompositionFactory();
        try {
            // create without setDir throws.
            factory.createListComposition();
            fail("no dir");
        } catch (Exception expected) {
        }
        TestXml.write(tmp.getRoot(), "a.xml", list("a", "", "a"));
        factory.setDir(tmp.getRoot().getPath());
        ListComposition first = factory.createListComposition();
        // The no-argument create registers under a default name, which the no-argument getter
        // reads.
        assertSame(first, factory.getListComposition());
        try {
            // Using the same default name again is rejected.
            factory.createListComposition();
            fail("name in use");
        } catch (Exception expected) {
        }
        // The root has no obj attribute, so the error must name the file, and the failed create
        // leaves nothing under other.
        TestXml.write(tmp.getRoot(), "b.xml", "<item-list/>");
        try {
            factory.createListComposition("other");
            fail("root without obj");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().contains("b"));
        }
        assertNull(factory.getListComposition("other"));
    }
}
