package CUI_VisualTextRendering;

import IndependentInteraction.IndependentInteraction_2;

import garveTix.garveTix_2;

// the concrete user interface of a widget: the interaction it renders and its default facet
public class CUI_VisualTextRendering_2
{
   IndependentInteraction_2 independentObjectInter;
   garveTix_2 defaultFacet;

   public void setIndependentInteraction(IndependentInteraction_2 theIndependentInteraction) { independentObjectInter = theIndependentInteraction; }
   public void setDefaultFacet(garveTix_2 theDefaultFacet) { defaultFacet = theDefaultFacet; }
}
