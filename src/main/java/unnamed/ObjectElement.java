/*
 * Exposes an object element's attributes as typed properties. Each getter or setter reads or
 * writes one attribute through HtmlElement, so reads lower-case the name before the lookup. Tab
 * index is converted between int and string, align is returned capitalized, and declare is written
 * as a boolean attribute.
 */
package unnamed;

public class ObjectElement extends HtmlElement implements ObjectElementAttributes, ObjectElementMethods {
   /**
    * A fixed serialVersionUID keeps the serialized form stable across recompiles.
    */
   private static final long serialVersionUID = 2276953229932965067L;

   public ObjectElement(ComponentContext componentCtx, String name) {
      super(componentCtx, name);
   }

   @Override
   public void setArchive(String archive) {
      this.setAttribute("archive", archive);
   }

   @Override
   public String getCodeBase() {
      return this.getAttribute("codebase");
   }

   @Override
   public void setCodeType(String codeType) {
      this.setAttribute("codetype", codeType);
   }

   @Override
   public void setVspace(String vspace) {
      this.setAttribute("vspace", vspace);
   }

   @Override
   public void setHspace(String hspace) {
      this.setAttribute("hspace", hspace);
   }

   @Override
   public String getVspace() {
      return this.getAttribute("vspace");
   }

   @Override
   public String getArchive() {
      return this.getAttribute("archive");
   }

   @Override
   public void setCodeBase(String codeBase) {
      this.setAttribute("codebase", codeBase);
   }

   @Override
   public String getHspace() {
      return this.getAttribute("hspace");
   }

   @Override
   public void setBorder(String border) {
      this.setAttribute("border", border);
   }

   @Override
   public String getCodeType() {
      return this.getAttribute("codetype");
   }

   @Override
   public String getBorder() {
      return this.getAttribute("border");
   }

   @Override
   public String getStandby() {
      return this.getAttribute("standby");
   }

   @Override
   public void setName(String name) {
      this.setAttribute("name", name);
   }

   @Override
   public void setData(String data) {
      this.setAttribute("data", data);
   }

   @Override
   public void setDeclare(boolean declare) {
      // true writes declare="declare"; false removes the attribute.
      this.setBooleanAttribute("declare", declare);
   }

   @Override
   public String getAlign() {
      // The stored value is capitalized, so "LEFT" reads back as "Left".
      return this.capitalize(this.getAttribute("align"));
   }

   @Override
   public void setAlign(String align) {
      this.setAttribute("align", align);
   }

   @Override
   public String getCode() {
      return this.getAttribute("code");
   }

   @Override
   public String getData() {
      return this.getAttribute("data");
   }

   @Override
   public String getHeight() {
      return this.getAttribute("height");
   }

   @Override
   public String getName() {
      return this.getAttribute("name");
   }

   @Override
   public String getType() {
      return this.getAttribute("type");
   }

   @Override
   public String getWidth() {
      return this.getAttribute("width");
   }

   @Override
   public void setCode(String code) {
      this.setAttribute("code", code);
   }

   @Override
   public void setType(String type) {
      this.setAttribute("type", type);
   }

   @Override
   public void setStandby(String standby) {
      this.setAttribute("standby", standby);
   }

   @Override
   public void setWidth(String width) {
      this.setAttribute("width", width);
   }

   @Override
   public void setTabIndex(int tabIndex) {
      // The tab index is stored as a decimal string, for example 3 becomes "3".
      this.setAttribute("tabindex", String.valueOf(tabIndex));
   }

   @Override
   public int getTabIndex() {
      // A missing or non-numeric value gives 0, and "3" gives 3.
      String tab = this.getAttribute("tabindex");

      try {
         return Integer.parseInt(tab);
      } catch (NumberFormatException e) {
         return 0;
      }
   }

   @Override
   public void setUseMap(String useMap) {
      this.setAttribute("useMap", useMap);
   }

   @Override
   public void setHeight(String height) {
      this.setAttribute("height", height);
   }

   @Override
   public boolean isDeclare() {
      // Answers through hasElement, which is a getElement lookup for "declare".
      return this.hasElement("declare");
   }

   @Override
   public String getUseMap() {
      // getAttribute lower-cases "useMap" to "usemap" before the lookup.
      return this.getAttribute("useMap");
   }
}
