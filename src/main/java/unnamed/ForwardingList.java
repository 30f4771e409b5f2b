/*
 * List that forwards every List operation to the collection held by DelegatingCollection,
 * narrowing delegate() to List. None of these methods adds checks or copies, so index errors,
 * unsupported operations and concurrent-modification behaviour all come from the delegate. subList
 * and listIterator return the delegate's own views, so changes made through them go to the
 * delegate directly.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public abstract class ForwardingList<E> extends DelegatingCollection<E> implements List<E> {
   private static final long serialVersionUID = 4500739654952315623L;

   public ForwardingList() {
   }

   public ForwardingList(List<E> list) {
      super(list);
   }

   @Override
   public List<E> delegate() {
      // This raw cast throws ClassCastException if the superclass holds a delegate that is not a
      // List.
      return (List) super.delegate();
   }

   @Override
   public void add(int index, E element) {
      this.delegate().add(index, element);
   }

   @Override
   public boolean addAll(int index, Collection<? extends E> elements) {
      return this.delegate().addAll(index, elements);
   }

   @Override
   public E get(int index) {
      return this.delegate().get(index);
   }

   @Override
   public int indexOf(Object element) {
      return this.delegate().indexOf(element);
   }

   @Override
   public int lastIndexOf(Object element) {
      return this.delegate().lastIndexOf(element);
   }

   @Override
   public ListIterator<E> listIterator() {
      return this.delegate().listIterator();
   }

   @Override
   public ListIterator<E> listIterator(int index) {
      return this.delegate().listIterator(index);
   }

   @Override
   public E remove(int index) {
      return this.delegate().remove(index);
   }

   @Override
   public E set(int index, E element) {
      return this.delegate().set(index, element);
   }

   @Override
   public List<E> subList(int fromIndex, int toIndex) {
      return this.delegate().subList(fromIndex, toIndex);
   }

   @Override
   public boolean equals(Object object) {
      // Equality and the hash follow the delegate's List contract, so this wrapper equals any list
      // with the same elements in the same order; the identity check answers comparisons with
      // itself at once.
      return object == this || this.delegate().equals(object);
   }

   @Override
   public int hashCode() {
      return this.delegate().hashCode();
   }
}
