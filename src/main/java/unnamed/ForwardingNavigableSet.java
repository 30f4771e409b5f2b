/*
 * NavigableSet built on PredicatedSet. Navigation queries and polls go straight to the delegate,
 * while descendingSet, subSet, headSet and tailSet wrap the delegate's view again through of(), so
 * each view carries the same predicate as this set. descendingIterator is the one view returned
 * unwrapped.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableSet;

public class ForwardingNavigableSet<E> extends PredicatedSet<E> implements NavigableSet<E> {
   private static final long serialVersionUID = 20150528L;

   /**
    * Static factory that every view method uses to wrap a delegate view together with the
    * predicate.
    */
   public static <E> ForwardingNavigableSet<E> of(NavigableSet<E> delegate, ValuePredicate<? super E> predicate) {
      return new ForwardingNavigableSet<>(delegate, predicate);
   }

   public ForwardingNavigableSet(NavigableSet<E> delegate, ValuePredicate<? super E> predicate) {
      super(delegate, predicate);
   }

   @Override
   public NavigableSet<E> delegate() {
      return (NavigableSet)super.delegate();
   }

   @Override
   public Iterator<E> descendingIterator() {
      // Returned without a wrapper, so removals through this iterator reach the delegate directly.
      return this.delegate().descendingIterator();
   }

   @Override
   public NavigableSet<E> descendingSet() {
      return of(this.delegate().descendingSet(), this.predicate);
   }

   @Override
   public E pollFirst() {
      // Removes from the delegate directly; following the NavigableSet contract, it returns null
      // when the set is empty.
      return this.delegate().pollFirst();
   }

   @Override
   public E pollLast() {
      return this.delegate().pollLast();
   }

   @Override
   public E lower(E e) {
      return this.delegate().lower(e);
   }

   @Override
   public E floor(E e) {
      return this.delegate().floor(e);
   }

   @Override
   public E ceiling(E e) {
      return this.delegate().ceiling(e);
   }

   @Override
   public E higher(E e) {
      return this.delegate().higher(e);
   }

   @Override
   public NavigableSet<E> subSet(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
      // Range checks, and any IllegalArgumentException for bounds that are out of range, come from
      // the delegate's subSet.
      return of(this.delegate().subSet(fromElement, fromInclusive, toElement, toInclusive), this.predicate);
   }

   @Override
   public NavigableSet<E> headSet(E toElement, boolean inclusive) {
      return of(this.delegate().headSet(toElement, inclusive), this.predicate);
   }

   @Override
   public NavigableSet<E> tailSet(E fromElement, boolean inclusive) {
      return of(this.delegate().tailSet(fromElement, inclusive), this.predicate);
   }
}
