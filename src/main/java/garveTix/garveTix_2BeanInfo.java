/*
 * Supplies the bean's 16x16 and 32x32 colour icons from image resources; any other icon kind
 * yields null.
 */
package garveTix;

import java.awt.Image;
import java.beans.SimpleBeanInfo;

public class garveTix_2BeanInfo extends SimpleBeanInfo  {

    public Image getIcon(int iconKind) {
	    Image icon=null;
	    switch(iconKind){
	       case ICON_COLOR_16x16: icon = loadImage("garveTix.gif"); break;
	       case ICON_COLOR_32x32: icon = loadImage("garveTixL.gif"); break;
	      }
	    return icon;
    }

}
