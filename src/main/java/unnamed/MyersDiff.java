package unnamed;

import java.util.List;

/**
 * An O(ND) difference algorithm that splits each range at its middle snake.
 */
public class MyersDiff<T> {

	public final List<T> oldList;
	public final List<T> newList;
	public final Equalizer<? super T> comparator;
	/**
	 * Both arrays hold an x position per diagonal k at index k + maxd. They are reused by every
	 * call, so one instance must not run two diffs at once.
	 */
	public final int[] forwardDiagonals;
	public final int[] reverseDiagonals;

	/**
	 * Constructs a new instance.
	 *
	 * @param oldList The old list to compare.
	 * @param newList The new list to compare.
	 */
	public MyersDiff(List<T> oldList, List<T> newList) {
		this(oldList, newList, Equalizers.standard());
	}

	public static class Snake {
		public final int start;
		public final int end;
		public final int diagonal;

		public Snake(int start, int end, int diagonal) {
			this.start    = start;
			this.end      = end;
			this.diagonal = diagonal;
		}

		public int getDiagonal() {
			return diagonal;
		}

		public int getEnd() {
			return end;
		}

		public int getStart() {
			return start;
		}
	}

	public final void diffRange(int oldStart, int oldEnd, int newStart, int newEnd, EditScript<T> patch) {
		final Snake snake = findMiddleSnake(oldStart, oldEnd, newStart, newEnd);
		// Without a snake, or with an empty snake at a corner of the range, recursing would hit
		// the same range again, so the range is walked directly.
		if (snake == null
				|| (snake.getStart() == oldEnd && snake.getDiagonal() == (oldEnd - newEnd))
				|| (snake.getEnd() == oldStart && snake.getDiagonal() == (oldStart - newStart))) {

			int old = oldStart;
			int now = newStart;
			while (old < oldEnd || now < newEnd) {
				// Equal heads are emitted as equal. Otherwise it deletes while the old range is
				// longer and inserts while it is not. For example, old size 3 and new size 0 give
				// three deletes.
				if (old < oldEnd && now < newEnd && comparator.areEqual(oldList.get(old), newList.get(now))) {
					patch.addEqual(new EqualEdit<>(oldList.get(old)));
					old++;
				}
				else if (oldEnd - oldStart > newEnd - newStart) {
					patch.addDelete(new DeleteEdit<>(oldList.get(old)));
					old++;
					continue;
				}
				else {
					patch.addInsert(new InsertEdit<>(newList.get(now)));
				}
				now++;
			}
		}
		else {
			diffRange(oldStart, snake.getStart(), newStart, snake.getStart() - snake.getDiagonal(), patch);
			for (int i = snake.getStart(); i < snake.getEnd(); i++) {
				patch.addEqual(new EqualEdit<>(oldList.get(i)));
			}
			diffRange(snake.getEnd(), oldEnd, snake.getEnd() - snake.getDiagonal(), newEnd, patch);
		}
	}

	public final Snake extendSnake(int startx, int diagonal, int oldEnd, int newEnd) {
		int x;
		// Walks the diagonal while the elements match. The new index is x - diagonal.
		for (x = startx; x - diagonal < newEnd && x < oldEnd; x++) {
			if (!comparator.areEqual(oldList.get(x), newList.get(x - diagonal))) {
				break;
			}
		}
		return new Snake(startx, x, diagonal);
	}

	public final Snake findMiddleSnake(int oldStart, int oldEnd, int newStart, int newEnd) {
		final int oldSize = oldEnd - oldStart;
		final int newSize = newEnd - newStart;
		// An empty side has no snake, so diffRange emits only inserts or only deletes.
		if (oldSize == 0 || newSize == 0) {
			return null;
		}

		// The reverse search centres on deltaSize. Its parity decides which pass checks for
		// overlap. For example, old 3 and new 4 give delta -1, max 7 rounded up to 8, and maxd 4.
		final int deltaSize = oldSize - newSize;
		//total length of both ranges
		int max = oldSize + newSize;
		//round up to an even number
		if (max % 2 != 0) max++;
		//maximum number of steps D
		final int maxd = max / 2;

		//seed both searches next to the middle diagonal
		forwardDiagonals[maxd + 1] = oldStart;
		// Seeded one past oldEnd so that the first step's -1 lands exactly on oldEnd.
		reverseDiagonals[maxd + 1] = oldEnd + 1;
		for (int numSteps = 0; numSteps <= maxd; ++numSteps) {
			//this is the forward path
			for (int k = -numSteps; k <= numSteps; k += 2) {
				int x = k + maxd;
				// Moves down from diagonal k+1 or right from k-1, whichever has reached further.
				// The edge diagonals have only one neighbour.
				if (k == -numSteps || (k != numSteps && forwardDiagonals[x - 1] < forwardDiagonals[x + 1])) {
					forwardDiagonals[x] = forwardDiagonals[x + 1];
				}
				else {
					forwardDiagonals[x] = forwardDiagonals[x - 1] + 1;
				}
				// The range starts are subtracted so k is relative to this range, not to the whole
				// lists.
				int y = forwardDiagonals[x] - oldStart + newStart - k;
				while ((forwardDiagonals[x] < oldEnd) && (y < newEnd)
						&& (comparator.areEqual(oldList.get(forwardDiagonals[x]),
						newList.get(y)))) {
					forwardDiagonals[x]++;
					y++;
				}
				// With an odd delta the paths can only meet on a forward step, and with an even
				// delta only on a reverse step.
				if ((deltaSize % 2 != 0) && (deltaSize - numSteps <= k)
						&& (k <= (deltaSize + numSteps))) {
					int backwardDiag = reverseDiagonals[x - deltaSize];
					if (backwardDiag <= forwardDiagonals[x]) {
						// k + oldStart - newStart turns the relative diagonal into the absolute x
						// - y that extendSnake expects.
						return extendSnake(backwardDiag, k + oldStart - newStart, oldEnd, newEnd);
					}
				}
			}

			//this is the reverse path
			for (int k = (deltaSize - numSteps); k <= deltaSize + numSteps; k += 2) {
				int x = k + maxd - deltaSize;
				if ((k == (deltaSize - numSteps)) || ((k != (deltaSize + numSteps)) && (reverseDiagonals[x + 1] <= reverseDiagonals[x - 1]))) {
					reverseDiagonals[x] = reverseDiagonals[x + 1] - 1;
				}
				else {
					reverseDiagonals[x] = reverseDiagonals[x - 1];
				}
				int y = reverseDiagonals[x] - oldStart + newStart - k;
				while (reverseDiagonals[x] > oldStart && y > newStart
						&& comparator.areEqual(oldList.get(reverseDiagonals[x] - 1), newList.get(y - 1))) {
					reverseDiagonals[x]--;
					y--;
				}
				// Check for overlap
				if (deltaSize % 2 == 0
						&& -numSteps <= k && k <= numSteps) {
					int forwardDiag = reverseDiagonals[x];
					if (forwardDiag <= forwardDiagonals[x + deltaSize]) {
						return extendSnake(forwardDiag, k + oldStart - newStart, oldEnd, newEnd);
					}
				}
			}
		}
		// Reached only if the two searches never met within maxd steps.
		throw new RuntimeException("Internal Error");
	}

	/**
	 * Compute the difference between the old and new lists.
	 *
	 * @return A patch suitable for turning the old list into the new one.
	 */
	public EditScript<T> computeDiff() {
		final EditScript<T> patch = new EditScript<>();
		diffRange(0, oldList.size(), 0, newList.size(), patch);
		return patch;
	}

	/**
	 * Creates a new diff algorithm.
	 *
	 * @param oldList   The old list to compare.
	 * @param newList   The new list to compare.
	 * @param comparator The comparator used to compare each element of each list.
	 */
	public MyersDiff(List<T> oldList, List<T> newList, Equalizer<? super T> comparator) {
		//room for every diagonal of both lists
		final int maxSnakeSize = oldList.size() + newList.size() + 2;
		// The size old + new + 2 covers every diagonal from -maxd to maxd together with their
		// neighbours.
		this.forwardDiagonals = new int[maxSnakeSize];
		this.reverseDiagonals =  new int[maxSnakeSize];


		this.oldList      = oldList;
		this.newList      = newList;
		this.comparator = comparator;
	}
}
