package IndependentInteraction;

import ContextListener.ContextListener_2;

import java.util.Vector;

// the context engine: it keeps the context infos and the last added property, and tells its listeners of each
public class IndependentInteraction_2
{
   Vector contextListeners = new Vector();
   Vector contextInfos = new Vector();
   Vector lastAddedProperty = null;   // element 0 the name, element 1 a Vector whose first element is the value

   public void addContextListener(ContextListener_2 theListener) { contextListeners.add(theListener); }
   public void removeContextListener(ContextListener_2 theListener) { contextListeners.remove(theListener); }

   public Vector getContextInfos() { return(contextInfos); }
   public Vector getLastAddedProperty() { return(lastAddedProperty); }

   public void setContextInfos(Vector newContextInfos)
   { contextInfos = newContextInfos;
     // a copy, so that a listener may remove itself while it is told
     Vector listeners = new Vector(contextListeners);
     for (int i = 0; i < listeners.size(); i++) ((ContextListener_2)listeners.elementAt(i)).newContextInfos();
   }

   public void addProperty(Vector newProperty)
   { lastAddedProperty = newProperty;
     Vector listeners = new Vector(contextListeners);
     for (int i = 0; i < listeners.size(); i++) ((ContextListener_2)listeners.elementAt(i)).newProperties();
   }
}
