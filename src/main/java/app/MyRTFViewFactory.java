package app;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Makes the plain views of styled text for each element kind of an RTF document.
 */
public class MyRTFViewFactory implements ViewFactory
{
   public View create(Element elem)
   {
      String kind = elem.getName();
      if (AbstractDocument.ParagraphElementName.equals(kind))
         return new ParagraphView(elem);
      if (AbstractDocument.SectionElementName.equals(kind))
         return new BoxView(elem, View.Y_AXIS);
      if (StyleConstants.ComponentElementName.equals(kind))
         return new ComponentView(elem);
      if (StyleConstants.IconElementName.equals(kind))
         return new IconView(elem);
      // content, and any unknown kind, is shown as text
      return new LabelView(elem);
   }
}
