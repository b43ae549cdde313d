/*
 * A text area widget that follows display context and property changes pushed by an
 * IndependentInteraction_2 through its inner listener. Property updates arrive as a name plus a
 * parameter vector and are routed to the size, location, visibility or text setters. A size
 * request outside the min/max bounds marks the widget for external adaptation. If the widget is
 * adaptable, external adaptation detaches it from its parent, records its size, adaptation kind
 * and location, and stops listening. setIndependentInteraction must be called for the listener to
 * be registered and the renderer wired.
 */
package garveTix;

import CUI_VisualTextRendering.CUI_VisualTextRendering_2;

import ContextListener.ContextListener_2;

import ContextorSimulator.ContextorSimulator_2;

import IndependentInteraction.IndependentInteraction_2;

import java.util.Vector;

import javax.swing.JTextArea;

public class garveTix_2 extends JTextArea{
    
   CUI_VisualTextRendering_2 CUI_VisualTextRender;     // attribut to generate the abstract user interface
   ContextorSimulator_2 currentContextInfo;             // the context the widget has been configured for
  
   /**
    * A default instance is created here so that setIndependentInteraction can call
    * removeContextListener on the first swap without a null check.
    */
   IndependentInteraction_2 independentObjectInter = new IndependentInteraction_2();
   
   /**
    * Each adaptable external adaptation appends three entries: an int[2] size, the adaptation kind
    * string, and an int[2] location. Nothing here ever clears it.
    */
   Vector  myCharactéristics = new Vector(); 
   /**
    * Every string passed to setText is appended here, so this holds the history of displayed text,
    * not just the current text.
    */
   Vector  comData = new Vector();
   Vector  contextInfos = new Vector();
   Vector  ergonomicProperties = new Vector();
   
   String  myName = "garveTix";
   boolean adaptable = true;    // true if adaptable and false if not
   boolean transition = false;        // true if transition level and false if compromise level
   boolean internalAdapt = false;    // true if an internal adaptation of the widget is possible
   String  sizeAdaptation = "stable"; // stable or increase or decrease
   String  concept = "sequential and \n huge textual data space";
   String  task = "display";
   int     minWidth = 200;
   int     minHeight = 100;
   int     maxWidth = 1000;
   int     maxHeight = 1000;
   /**
    * Holds the last requested size even when that size was rejected as out of bounds, because
    * externalAdaptation records these values.
    */
   int     currentWidth = 0;
   int     currentHeight = 0;
     
   ContextInfosList currentContextInfosListener = new ContextInfosList();
   
     // listener to the External Object context engine
  public class ContextInfosList implements ContextListener_2
   {
        /**
         * Both callbacks only delegate to the outer widget, which then pulls the actual data from
         * the interaction object.
         */
        public void newContextInfos() {processNewContextInfos();}
        public void newProperties() {processUpdatedProperty();}
   }
  
  public garveTix_2() { setErgonomicProperties(); }
  
   // Methods to set the External Object context engine together with the 
   // listener to the External Object context engine

  public void setIndependentInteraction(IndependentInteraction_2 theIndependentInteraction)
  { independentObjectInter.removeContextListener(currentContextInfosListener); // the earlier interaction no longer tells this widget
    independentObjectInter = theIndependentInteraction;
    independentObjectInter.addContextListener(currentContextInfosListener);
    // The renderer is created only if none exists, so one supplied through setCui is kept and
    // rebound to the new interaction.
    if (CUI_VisualTextRender == null)
       CUI_VisualTextRender = new CUI_VisualTextRendering_2();
    CUI_VisualTextRender.setIndependentInteraction(independentObjectInter);
    CUI_VisualTextRender.setDefaultFacet(this);
  }
  
  public void processNewContextInfos() { setContextInfos(independentObjectInter.getContextInfos());}
  public IndependentInteraction_2 getIndependentInteraction() { return(independentObjectInter); }  
  
  public void setCurrentContextInfos(Vector theContextInfos) { contextInfos = theContextInfos; }
    
  public Vector getCometInfos() 
  {
      Vector cometInfos = new Vector();
      cometInfos.add("textAreaComet");
      return(cometInfos);
  }
   
  public void processUpdatedProperty()
  {
  Vector propertyInfos=null;
    propertyInfos = independentObjectInter.getLastAddedProperty();
    processNewProperty(propertyInfos); // to process the new input
  } // end of processUpdatedProperty
  
    public void processNewProperty(Vector propertyInfos)
    {
        String propertyName=null;
        Vector propertyParam=null;

        // Element 0 must be the name and element 1 a vector whose first element is an int[2], a
        // boolean[1] or a String, depending on the name. Unknown names are ignored, and mismatched
        // types throw ClassCastException.
        propertyName = (String)propertyInfos.elementAt(0);
        propertyParam = (Vector)propertyInfos.elementAt(1);
        if (propertyName.equals("setSize")) setFacetSize(((int[])(propertyParam.elementAt(0)))[0],((int[])(propertyParam.elementAt(0)))[1]);
        else if (propertyName.equals("UpperSize"))  setSizeUpperValues(((int[])(propertyParam.elementAt(0)))[0],((int[])(propertyParam.elementAt(0)))[1]);
        else if (propertyName.equals("setLocation")) setLocation(((int[])(propertyParam.elementAt(0)))[0],((int[])(propertyParam.elementAt(0)))[1]);
        else if (propertyName.equals("setVisible")) setVisible(((boolean[])(propertyParam.elementAt(0)))[0]);
        else if (propertyName.equals("setText")) setText((String)propertyParam.elementAt(0));
    }
    
      public Vector getPropertyInfos(String propertyName)
      {
      Vector          propertyValues=new Vector();
        
        // An unrecognised name yields an empty vector rather than null.
        if (propertyName.equals("getSize"))
        { int []propValues = new int[2];
          propValues[0] = this.getSize().width;
          propValues[1] = this.getSize().height;
          propertyValues.add(propValues);
        }
        else if (propertyName.equals("getLocation"))   
        { int[] propValues= new int[2];
          propValues[0] = this.getLocation().x;
          propValues[1] = this.getLocation().y;
          propertyValues.add(propValues);
        }
        else if (propertyName.equals("isVisible")) 
        { boolean[] propValues= new boolean[1];
          propValues[0] = this.isVisible();
          propertyValues.add(propValues);
        }  
        else if (propertyName.equals("getCometInfos")) propertyValues.add(getCometInfos());
        return(propertyValues);
       }
    
    /**
     * Only the upper bounds are replaced, with no check that they stay at or above the minimums.
     */
    public void setSizeUpperValues(int newMaxFacetWidth, int newMaxFacetHeight) { maxWidth  = newMaxFacetWidth ; maxHeight = newMaxFacetHeight; }

    public int[] getMinSize() {int[] minSize = new int[2]; minSize[0] = minWidth; minSize[1] = minHeight; return(minSize); }

    public void setErgonomicProperties()
    {   Vector oneErgoProperty = new Vector();
        float[] proValue = new float[1];
        oneErgoProperty.add("observability");
        proValue[0] = 0.5f;
        oneErgoProperty.add(proValue);
        ergonomicProperties.add(oneErgoProperty);
    }
    public Vector getErgonomicProperties() { return(ergonomicProperties); }
     
    public void setFacetSize(int newFacetWidth, int newFacetHeight)
    {

    currentWidth = newFacetWidth;
    currentHeight = newFacetHeight;
    // Example with default bounds: 400x300 falls inside 200–1000 by 100–1000, so the widget is
    // resized and marked stable. 1200x300 fails the width test and goes to the else branch.
    if ((( newFacetWidth  >= minWidth) && ( newFacetWidth  <= maxWidth))
     && (( newFacetHeight >= minHeight) && ( newFacetHeight  <= maxHeight)))
      {  internalAdapt = true; // an internal adaptation is possible
         sizeAdaptation="stable";
         setSize(newFacetWidth, newFacetHeight);
      }
    else
    {
      // "increase" requires both dimensions to be at least the minimum. For example, 1200x300
      // gives "increase", but 1200x50 gives "decrease" because any dimension below its minimum
      // wins.
      if ((( newFacetWidth  >= minWidth)) && (( newFacetHeight >= minHeight)))
                sizeAdaptation="increase";
      else sizeAdaptation = "decrease";
      
      internalAdapt = false;
      // In this branch the component's real size is left unchanged; only the requested size and
      // the adaptation kind are kept for externalAdaptation.
      externalAdaptation(contextInfos);
    }
    }// end of setFacetSize
   
     public void setContextInfos(Vector theContextInfos)
    { contextInfos = theContextInfos;
      // internalAdapt reflects the last setFacetSize call and starts false, so context data that
      // arrives before any size request triggers external adaptation.
      if (internalAdapt) internalAdaptation();
      else externalAdaptation(contextInfos);
    }
    
    public Vector getContextInfos() { return(contextInfos); }

    public void setContexter(ContextorSimulator_2 theContextInfo) { currentContextInfo = theContextInfo; }
    
    public ContextorSimulator_2 getContexter() { return(currentContextInfo); }

    public void setAdaptable(boolean adaptableWidget) { adaptable = adaptableWidget; }  
    public boolean isAdaptable(){ return(adaptable); }
        
    public void setTransition(boolean activateTransition) { transition = activateTransition; }
    
    public boolean isTransition() { return(transition); } 
    
    public void setConcept(String theConcept) { concept = theConcept; }
    public String getConcept() { return(concept); }
  
    public void setTask(String theTask) { task = theTask; }
    public String getTask() { return(task); }
  
 

     public void setCui(CUI_VisualTextRendering_2 newCUI) { CUI_VisualTextRender = newCUI; }
  
     /**
      * This does nothing, so context changes while the size is in range have no further effect.
      */
     public void internalAdaptation() {  }
     
     public void setText(String textualData) { comData.add(textualData); super.setText(textualData); }
      
     public void externalAdaptation(Vector theNewContextInfos)
    {
      int[] characteristic = new int[2];
      
      if (adaptable)
      {
      // the renderer is removed from its container so that the user interface can be regenerated

      java.awt.Container myparent = getParent();
      // A widget with no parent skips the removal but still records its characteristics.
      if (myparent != null) myparent.remove(this);

      characteristic[0] = currentWidth;
      characteristic[1] = currentHeight;
      myCharactéristics.add(characteristic); // the last size the render has been configured for in a pixel format
      myCharactéristics.add(sizeAdaptation); // the kind of adaptation asked by the context
      // A fresh array is needed because the previous one is already stored in myCharactéristics
      // and would otherwise be overwritten with the location.
      characteristic = new int[2];
      characteristic[0] = this.getLocation().x;
      characteristic[1] = this.getLocation().y;
      myCharactéristics.add(characteristic); // the current position of the widget

      // After this the widget receives no further notifications until setIndependentInteraction is
      // called again. A non-adaptable widget skips the whole block and keeps listening.
      independentObjectInter.removeContextListener(currentContextInfosListener);
      }
    }
    
   public void enteringTransition () {}
   public void leavingTransition() {}
}
