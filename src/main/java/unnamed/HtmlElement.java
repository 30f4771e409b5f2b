/*
 * Models a markup element whose tag name is stored upper-case while plain attribute and element
 * lookups use lower-case names. Namespace-aware lookups keep the given name when a namespace URI
 * is present and otherwise fall back to the plain, case-folded lookup. Most accessors are thin
 * wrappers that map a property to one attribute name. The helpers capitalize strings, parse ints
 * with a default of 0, toggle boolean attributes, and walk parents to the nearest
 * ContainerElement.
 */
package unnamed;

import java.util.Locale;

public class HtmlElement extends ElementBase implements Node3 {
   private static final long serialVersionUID = 5283925246324423495L;

   public HtmlElement(ComponentContext componentCtx, String name) {
      // Locale.ENGLISH keeps case conversion independent of the device locale, for example the
      // Turkish dotted and dotless i.
      super(componentCtx, name.toUpperCase(Locale.ENGLISH));
   }

   @Override
   public String getAttribute(String attrName) {
      // Lower-casing makes reads of "TITLE" and "title" hit the same attribute.
      return super.getAttribute(attrName.toLowerCase(Locale.ENGLISH));
   }

   @Override
   public void setClass(String className) {
      this.setAttribute("class", className);
   }

   @Override
   public String getTitle() {
      return this.getAttribute("title");
   }

   @Override
   public void setLang(String language) {
      this.setAttribute("lang", language);
   }

   @Override
   public final NodeList createAttribute(String attrName) {
      // Unlike lookups, attribute creation upper-cases the name.
      return super.createAttribute(attrName.toUpperCase(Locale.ENGLISH));
   }

   @Override
   public void setId2(String id) {
      this.setAttribute("id", id);
   }

   /**
    * "hELLO" becomes "Hello". A missing attribute stays null and an empty one stays empty.
    */
   public String getCapitalizedAttribute(String attrName) {
      String attr = this.getAttribute(attrName);
      if (attr != null) {
         char[] capitalized = attr.toCharArray();
         if (capitalized.length > 0) {
            capitalized[0] = Character.toUpperCase(capitalized[0]);

            for (int i = 1; i < capitalized.length; i++) {
               capitalized[i] = Character.toLowerCase(capitalized[i]);
            }

            attr = String.valueOf(capitalized);
         }
      }

      return attr;
   }

   @Override
   public String getId() {
      return this.getAttribute("id");
   }

   @Override
   public String getDir() {
      return this.getAttribute("dir");
   }

   /**
    * Upper-cases the qualified name; without a namespace URI the plain lookup is used.
    */
   @Override
   public final NodeList createAttributeNS(String namespaceURI, String qualifiedName) {
      return namespaceURI != null && namespaceURI.length() > 0
         ? super.createAttributeNS(namespaceURI, qualifiedName.toUpperCase(Locale.ENGLISH))
         : super.createAttribute(qualifiedName.toUpperCase(Locale.ENGLISH));
   }

   @Override
   public void setDir(String dir) {
      this.setAttribute("dir", dir);
   }

   @Override
   public Element getElement(String elementName) {
      return super.getElement(elementName.toLowerCase(Locale.ENGLISH));
   }

   @Override
   public Element getElementNS(String namespaceURI, String elementName) {
      // With a namespace URI the name is passed on unchanged, with no case folding.
      return namespaceURI != null && namespaceURI.length() > 0
         ? super.getElementNS(namespaceURI, elementName)
         : super.getElement(elementName.toLowerCase(Locale.ENGLISH));
   }

   @Override
   public String getAttributeNS(String namespaceURI, String attrName) {
      return namespaceURI != null && namespaceURI.length() > 0
         ? super.getAttributeNS(namespaceURI, attrName)
         : super.getAttribute(attrName.toLowerCase(Locale.ENGLISH));
   }

   @Override
   public void setTitle(String title) {
      this.setAttribute("title", title);
   }

   @Override
   public String getLang() {
      return this.getAttribute("lang");
   }

   @Override
   public String getClassName() {
      return this.getAttribute("class");
   }

   /**
    * Returns the nearest ancestor that is a ContainerElement, or null.
    */
   public ContainerElement findContainer() {
      for (ElementNode node = this.getParentNode(); node != null; node = node.getParentNode()) {
         if (node instanceof ContainerElement) {
            return (ContainerElement) node;
         }
      }
      return null;
   }

   /**
    * str must be non-null. "tOP" becomes "Top", and an empty string is returned as is.
    */
   public String capitalize(String str) {
      char[] capitalized = str.toCharArray();
      if (capitalized.length > 0) {
         capitalized[0] = Character.toUpperCase(capitalized[0]);

         for (int i = 1; i < capitalized.length; i++) {
            capitalized[i] = Character.toLowerCase(capitalized[i]);
         }

         str = String.valueOf(capitalized);
      }

      return str;
   }

   /**
    * "12" gives 12. Null, "abc" and out-of-range input all throw NumberFormatException and give 0.
    */
   public int parseInt(String str) {
      try {
         return Integer.parseInt(str);
      } catch (NumberFormatException e) {
         return 0;
      }
   }

   /**
    * A set boolean attribute carries its own name as its value, for example declare="declare".
    * false removes the attribute.
    */
   public void setBooleanAttribute(String attrName, boolean isAttrSet) {
      if (isAttrSet) {
         this.setAttribute(attrName, attrName);
      } else {
         this.removeAttribute(attrName);
      }
   }

   /**
    * Goes through the overridden getElement, so the name is lower-cased before the lookup.
    */
   public boolean hasElement(String name) {
      return this.getElement(name) != null;
   }
}
