/*
 * Plain mutable record for one image ad. It holds numeric ids and sizes, text fields, detail and
 * annotation references, ten annotation-type slots and two untyped vectors.
 */
package unnamed;

import java.util.Vector;

public class ImageAdInfo {
   public short kind;
   public int id;
   public int count;
   public int width;
   public int height;
   public int position;
   public String title;
   public String summary;
   public String label;
   public String url;
   public String code;
   public AdDetail details;
   public AnnotationList annotations;
   public AnnotationType firstType;
   public AnnotationType secondType;
   public AnnotationType thirdType;
   public AnnotationType fourthType;
   public AnnotationType fifthType;
   public AnnotationType sixthType;
   public AnnotationType seventhType;
   public AnnotationType eighthType;
   public AnnotationType ninthType;
   public AnnotationType tenthType;
   public Vector tags;
   public Vector items;

   /**
    * Drops the detail, the annotation list and all ten type slots. The numbers, strings, tags and
    * items are left as they are.
    */
   public void clearReferences() {
      this.annotations = null;
      this.details = null;
      this.firstType = null;
      this.secondType = null;
      this.thirdType = null;
      this.fourthType = null;
      this.fifthType = null;
      this.sixthType = null;
      this.seventhType = null;
      this.eighthType = null;
      this.ninthType = null;
      this.tenthType = null;
   }
}
