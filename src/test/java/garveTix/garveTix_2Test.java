/*
 * Tests a widget joined to an IndependentInteraction_2 by pushing properties or context infos
 * through the interaction and checking what the widget shows, keeps and reports. setUp gives each
 * test a fresh widget inside a JPanel and joins it to a fresh interaction, so every test starts
 * with the widget as the panel's child and as a listener. The property helper builds the layout
 * the interaction hands on, and field reads fields of the widget's concrete user interface by
 * reflection.
 */
package garveTix;

import static org.junit.Assert.*;

import CUI_VisualTextRendering.CUI_VisualTextRendering_2;

import IndependentInteraction.IndependentInteraction_2;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

// each test goes through a widget in a panel joined to a real interaction
public class garveTix_2Test
{
    JPanel panel;
    garveTix_2 widget;
    IndependentInteraction_2 interaction;

    @Before
    public void setUp()
    {
        // A null layout keeps the panel from moving children, so pushed sizes and locations stay
        // as given.
        panel = new JPanel(null);
        widget = new garveTix_2();
        panel.add(widget);
        interaction = new IndependentInteraction_2();
        // The widget is in the panel before it is joined, so tests expecting it to leave find it
        // there first.
        widget.setIndependentInteraction(interaction);
    }

    // a property in the layout that processNewProperty reads
    static Vector property(String theName, Object theValue)
    {
        // Element 0 is the name and element 1 a one-element Vector holding the value, the layout
        // lastAddedProperty keeps.
        Vector param = new Vector();
        param.add(theValue);
        Vector propertyInfos = new Vector();
        propertyInfos.add(theName);
        propertyInfos.add(param);
        return(propertyInfos);
    }

    static Object field(Object theObject, String theName) throws Exception
    {
        // getDeclaredField looks only at the object's own class, and setAccessible lets this test
        // read package-private fields of another package.
        java.lang.reflect.Field f = theObject.getClass().getDeclaredField(theName);
        f.setAccessible(true);
        return(f.get(theObject));
    }

    @Test
    public void showTextKeepsHistory()
    {
        // After "first" then "second", the widget shows the latest while comData has two entries
        // with "first" at index 0.
        interaction.addProperty(property("setText", "first"));
        interaction.addProperty(property("setText", "second"));
        assertEquals("second", widget.getText());
        assertEquals(2, widget.comData.size());
        assertEquals("first", widget.comData.elementAt(0));
    }

    @Test
    public void joinInteractionRepointsOneCui() throws Exception
    {
        // After setUp the concrete user interface points at both the interaction and the widget
        // itself.
        CUI_VisualTextRendering_2 cui = widget.CUI_VisualTextRender;
        assertSame(interaction, field(cui, "independentObjectInter"));
        assertSame(widget, field(cui, "defaultFacet"));

        IndependentInteraction_2 next = new IndependentInteraction_2();
        // Rejoining keeps the same concrete user interface object and only repoints its
        // interaction.
        widget.setIndependentInteraction(next);
        assertSame(cui, widget.CUI_VisualTextRender);
        assertSame(next, field(cui, "independentObjectInter"));
        next.addProperty(property("setText", "through next"));
        assertEquals("through next", widget.getText());
        // the earlier interaction no longer tells the widget
        interaction.addProperty(property("setText", "through old"));
        // The one entry comes from "through next", so the old interaction's push reached the
        // widget not at all.
        assertEquals(1, widget.comData.size());
    }

    @Test
    public void appliesPushedPropertiesAndIgnoresOthers()
    {
        // After all five pushes the widget has the pushed size, location and visibility and is
        // still the panel's child.
        interaction.addProperty(property("UpperSize", new int[] {1500, 1500}));
        interaction.addProperty(property("setSize", new int[] {1200, 800}));
        interaction.addProperty(property("setLocation", new int[] {5, 6}));
        interaction.addProperty(property("setVisible", new boolean[] {false}));
        interaction.addProperty(property("setColor", "red"));
        assertEquals(1200, widget.getWidth());
        assertEquals(800, widget.getHeight());
        assertEquals(5, widget.getX());
        assertEquals(6, widget.getY());
        assertFalse(widget.isVisible());
        assertSame(panel, widget.getParent());
    }

    @Test
    public void facetSizeKindFollowsRange()
    {
        // With adaptation off, 500x300 is "stable" and applied, while 1200x500 is "increase",
        // clears internalAdapt and leaves the width at 500.
        widget.setAdaptable(false);
        interaction.addProperty(property("setSize", new int[] {500, 300}));
        assertEquals("stable", widget.sizeAdaptation);
        assertTrue(widget.internalAdapt);
        assertEquals(500, widget.getWidth());

        interaction.addProperty(property("setSize", new int[] {1200, 500}));
        assertEquals("increase", widget.sizeAdaptation);
        assertFalse(widget.internalAdapt);
        assertEquals(500, widget.getWidth());

        // a side under the minimum is a decrease even when the other is over the maximum
        interaction.addProperty(property("setSize", new int[] {1200, 50}));
        assertEquals("decrease", widget.sizeAdaptation);
    }

    @Test
    public void externalAdaptationLeavesAndStopsListening()
    {
        // a widget set not adaptable, told after the first one has removed itself
        garveTix_2 fixed = new garveTix_2();
        // fixed is joined after widget; when widget removes itself during a notification, the
        // copied listener list still tells fixed.
        fixed.setAdaptable(false);
        panel.add(fixed);
        fixed.setIndependentInteraction(interaction);

        interaction.addProperty(property("setLocation", new int[] {10, 20}));
        // 150x500 gives a decrease, so widget leaves the panel and records the size, "decrease"
        // and the earlier location {10, 20}.
        interaction.addProperty(property("setSize", new int[] {150, 500}));
        assertNull(widget.getParent());
        Vector characteristics = widget.myCharactéristics;
        assertEquals(3, characteristics.size());
        assertArrayEquals(new int[] {150, 500}, (int[])characteristics.elementAt(0));
        assertEquals("decrease", characteristics.elementAt(1));
        assertArrayEquals(new int[] {10, 20}, (int[])characteristics.elementAt(2));

        // fixed, not adaptable, only notes the kind, stays in the panel and records nothing.
        assertEquals("decrease", fixed.sizeAdaptation);
        assertSame(panel, fixed.getParent());
        assertTrue(fixed.myCharactéristics.isEmpty());

        // The later text reaches only fixed, so widget's comData stays empty.
        interaction.addProperty(property("setText", "later"));
        assertTrue(widget.comData.isEmpty());
        assertEquals("later", fixed.getText());

        // a widget in no container records and stops listening all the same
        garveTix_2 loose = new garveTix_2();
        loose.setIndependentInteraction(interaction);
        // loose has no parent, yet 1200x500 still yields an "increase" record and ends its
        // listening.
        interaction.addProperty(property("setSize", new int[] {1200, 500}));
        assertEquals("increase", loose.myCharactéristics.elementAt(1));
        interaction.addProperty(property("setText", "after"));
        assertTrue(loose.comData.isEmpty());
    }

    @Test
    public void contextInfosFollowLastRequestedSize()
    {
        Vector infos = new Vector();
        infos.add("noisy room");
        // After an in-range setSize, context infos are handed through as the same object and the
        // widget stays in the panel.
        interaction.addProperty(property("setSize", new int[] {500, 300}));
        interaction.setContextInfos(infos);
        assertSame(infos, widget.getContextInfos());
        assertSame(panel, widget.getParent());

        // before any in-range size the widget adapts externally
        garveTix_2 other = new garveTix_2();
        panel.add(other);
        IndependentInteraction_2 otherInteraction = new IndependentInteraction_2();
        other.setIndependentInteraction(otherInteraction);
        // other has had no setSize, so context infos alone make it leave and record three
        // characteristics.
        otherInteraction.setContextInfos(infos);
        assertNull(other.getParent());
        assertEquals(3, other.myCharactéristics.size());
    }

    @Test
    public void reportsItsProperties()
    {
        interaction.addProperty(property("setSize", new int[] {500, 300}));
        interaction.addProperty(property("setLocation", new int[] {7, 8}));
        // Element 0 is an int array for size and location, a boolean array for visibility and a
        // Vector starting with "textAreaComet" for comet infos, and getColor gives an empty
        // Vector.
        assertArrayEquals(new int[] {500, 300}, (int[])widget.getPropertyInfos("getSize").elementAt(0));
        assertArrayEquals(new int[] {7, 8}, (int[])widget.getPropertyInfos("getLocation").elementAt(0));
        assertTrue(((boolean[])widget.getPropertyInfos("isVisible").elementAt(0))[0]);
        assertEquals("textAreaComet", ((Vector)widget.getPropertyInfos("getCometInfos").elementAt(0)).elementAt(0));
        assertTrue(widget.getPropertyInfos("getColor").isEmpty());

        // what it reports is what processNewProperty takes
        garveTix_2 copy = new garveTix_2();
        // The value read back from getSize, pushed as setSize straight into an unjoined widget,
        // gives the same size.
        copy.processNewProperty(property("setSize", widget.getPropertyInfos("getSize").elementAt(0)));
        assertEquals(widget.getSize(), copy.getSize());
    }

    @Test
    public void beanInfoGivesIcons() throws Exception
    {
        // The Introspector finds garveTix_2BeanInfo by its name; the two colour kinds load images
        // of those sizes and the mono kind falls through the switch to null.
        BeanInfo info = Introspector.getBeanInfo(garveTix_2.class);
        Image small = info.getIcon(BeanInfo.ICON_COLOR_16x16);
        Image large = info.getIcon(BeanInfo.ICON_COLOR_32x32);
        assertEquals(16, new ImageIcon(small).getIconWidth());
        assertEquals(32, new ImageIcon(large).getIconHeight());
        assertNull(info.getIcon(BeanInfo.ICON_MONO_16x16));
    }
}
