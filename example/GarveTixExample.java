// The part of a program that hosts the widget: a frame, an interaction, and the properties it pushes.
import IndependentInteraction.IndependentInteraction_2;

import garveTix.garveTix_2;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Introspector;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Builds a widget, joins it to an interaction, pushes three properties through that interaction,
 * then reads size and location back from the widget and prints them.
 */
public class GarveTixExample
{
    // a property in the layout that the widget reads: its name, then a Vector holding its value
    static Vector property(String theName, Object theValue)
    {
        // The value gets its own Vector, so property("setSize", new int[] {500, 300}) gives
        // ["setSize", [int[] {500, 300}]].
        Vector param = new Vector();
        param.add(theValue);
        Vector propertyInfos = new Vector();
        propertyInfos.add(theName);
        propertyInfos.add(param);
        return(propertyInfos);
    }

    public static void main(String[] args) throws Exception
    {
        // The cast throws ClassCastException if the named class is not a garveTix_2.
        garveTix_2 widget = (garveTix_2)Beans.instantiate(GarveTixExample.class.getClassLoader(), "garveTix.garveTix_2");
        JFrame frame = new JFrame("garveTix");
        frame.setIconImage(Introspector.getBeanInfo(garveTix_2.class).getIcon(BeanInfo.ICON_COLOR_16x16));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With a null layout the frame places nothing itself, so the widget keeps the bounds the
        // pushed properties give it.
        frame.getContentPane().setLayout(null);
        frame.getContentPane().add(widget);

        IndependentInteraction_2 interaction = new IndependentInteraction_2();
        // Joining comes before the first addProperty, because addProperty only reaches listeners
        // registered at that moment.
        widget.setIndependentInteraction(interaction);
        interaction.addProperty(property("setSize", new int[] {500, 300}));
        interaction.addProperty(property("setLocation", new int[] {20, 20}));
        // With no argument the text is the empty string rather than null.
        interaction.addProperty(property("setText", args.length > 0 ? args[0] : ""));

        frame.setSize(560, 380);
        frame.setVisible(true);
        // Element 0 of what getPropertyInfos returns holds the value, here an int array of width
        // then height.
        int[] size = (int[])widget.getPropertyInfos("getSize").elementAt(0);
        int[] location = (int[])widget.getPropertyInfos("getLocation").elementAt(0);
        System.out.println("size " + size[0] + "x" + size[1] + ", location " + location[0] + "," + location[1]);
    }
}
