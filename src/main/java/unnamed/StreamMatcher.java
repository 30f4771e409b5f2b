/*
 * Tracks several path patterns against a stream of element start and end events, keeping one step
 * index per pattern. step runs at each element start: it pushes the current index, then advances
 * past skipped axes, a child test and an optional attribute test, either setting a match flag or
 * counting an unmatched nesting level. process runs at each element end: it pops the index,
 * unwinds one counted level, and for the lowest-indexed matched pattern clears the flag, calling
 * emit unless the match came from an attribute. Attribute values are reported through onEvent
 * during step, and step and process calls must pair up in document order.
 */
package unnamed;

public class StreamMatcher
{
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_METHODS = false;
    public static final boolean DEBUG_STEPS = false;
    public static final boolean DEBUG_EVENTS = false;
    public static final boolean DEBUG_MATCH = false;
    public static final boolean DEBUG_STACK = false;
    public static final boolean DEBUG_ANY = false;

    /**
     * One entry per pattern; positions, states, counters and flags are indexed in parallel with
     * it.
     */
    public final PathPattern.Path[] patterns;
    /**
     * Index of the next step to test in each pattern, restored from states at each element end.
     */
    public final int[] positions;
    /**
     * Per-pattern stack of saved positions: step pushes once per element start and process pops
     * once per element end.
     */
    public final IntStack[] states;
    /**
     * Incremented in step and decremented in process, so it returns to zero at the end of the
     * element that started the unmatched subtree.
     */
    public final int[] counters; // 일치하지 않은 채로 들어간 요소의 깊이
    /**
     * Holds 0 or one of the FLAG_ values below.
     */
    public final int[] flags;

    /**
     * Every flag value has the 1 bit set, so (flag & FLAG_MATCHED) detects any match, while masks
     * of 5 or 13 tell the kinds apart: 3 & 5 gives 1 but 5 & 5 gives 5.
     */
    public static final int FLAG_MATCHED = 1;
    public static final int FLAG_MATCHED_ATTRIBUTE = 3;
    public static final int FLAG_MATCHED_DESCENDANT = 5;
    public static final int FLAG_MATCHED_DESCENDANT_PREVIOUS = 13;

    // 마지막으로 일치한 속성의 값.
    public Object result;

    /**
     * Refilled by context.getName for each attribute in step, so it only holds the latest
     * attribute name.
     */
    public final ValidationState scratch = new ValidationState();

    /**
     * Positions, counters and flags start at zero, so every pattern begins at its first step with
     * no match.
     */
    public StreamMatcher(PathPattern matcher) {
        // 패턴들을 추출해서 상태 객체들을 생성한다.
        patterns = matcher.getPaths();
        states = new IntStack[patterns.length];

        for (int i = 0; i < states.length; i++) {
            states[i] = new IntStack();
        }

        positions = new int[patterns.length];
        counters = new int[patterns.length];
        flags = new int[patterns.length];
    }

    /**
     * <p>이름이 노드 테스트를 만족하는지 검사한다.
     */
    public static boolean matches(PathPattern.NodeTest nodeTest, ValidationState state) 
    {
        // Type 1 compares the name with the state through equals, type 4 requires the identical
        // uri reference, and any other type accepts every name.
        short nodeTestType = nodeTest.type;

        if (nodeTestType == 1) {
            return nodeTest.name.equals(state);
        }

        // 네임스페이스 검사는 문자열 참조를 비교한다.
        return !(nodeTestType == 4 && nodeTest.name.uri != state.uri);
    } 

    /**
     * <p>요소가 끝날 때 패턴별 상태를 되돌린다.
     */
    public void process(ValidationState state,
                        ParseContext context,
                        boolean isStart,
                        Object information,
                        short nodeType,
                        ValueTypeList callback
    ) {
        for (int i = 0; i < patterns.length; i++) 
        {
            // 요소 시작 시점에 저장해 둔 위치로 되돌린다.
            positions[i] = states[i].pop();

            // Inside a counted subtree this end only unwinds one level; the flag is left for the
            // end of the element where the count began.
            if (counters[i] > 0) {
                counters[i]--;
                continue;
            }

            // 앞선 패턴 중 이미 일치한 것이 있으면 처리하지 않는다.
            int minOrder = 0;

            // Stops at the first earlier pattern whose match bit is set, or at i if there is none.
            while (minOrder < i 
                   && (flags[minOrder] & FLAG_MATCHED) != FLAG_MATCHED) {
                minOrder++;
            }

            // Only the lowest-indexed matched pattern goes on; since every set flag is nonzero,
            // flags[minOrder] == 0 here means pattern i itself has no match.
            if (minOrder < i || flags[minOrder] == 0) {
                continue;
            }

            // Attribute matches (flag 3) are only cleared, since any report for them happened
            // through onEvent in step; other matches call emit first. For a/b with child steps:
            // start a moves to 1, start b reaches 2 and sets FLAG_MATCHED, end b pops 1 and emits,
            // end a pops 0 with the flag already 0.
            if ((flags[minOrder] & FLAG_MATCHED_ATTRIBUTE) 
                    == FLAG_MATCHED_ATTRIBUTE) {
                flags[i] = 0;
            } else {
                emit(context, isStart, information, nodeType, callback);
                flags[i] = 0;
            }
        } 
    }

    /**
     * Empty hook that process calls for each completed non-attribute match; a subclass can
     * override it to receive the event's context and information.
     */
    public void emit(
                      ParseContext context, 
                      boolean isStart, 
                      Object information, 
                      short nodeType,
                      ValueTypeList callback
    ) {
    }

    /**
     * True when some pattern holds a match other than FLAG_MATCHED_DESCENDANT_PREVIOUS and either
     * no unmatched level is being counted or the flag is FLAG_MATCHED_DESCENDANT.
     */
    public boolean hasPendingOutput() 
    {
        int finished;
        for (int i = 0; i < patterns.length; i++) 
        {
            finished = flags[i];
            if ((finished & FLAG_MATCHED) 
                    == FLAG_MATCHED 
                && (finished & FLAG_MATCHED_DESCENDANT_PREVIOUS)
                     != FLAG_MATCHED_DESCENDANT_PREVIOUS) 
            {
                if (counters[i] == 0) {
                    return true;
                } else if ((finished & FLAG_MATCHED_DESCENDANT) == FLAG_MATCHED_DESCENDANT) {
                    return true;
                } 
            } 
        }
        return false;
    }

    /**
     * Replaces each line feed with a backslash followed by n and leaves all other characters,
     * carriage returns included, unchanged; a null argument throws NullPointerException.
     */
    public final String escapeNewlines(String s) 
    {
        StringBuffer buffer = new StringBuffer();
        int length = s.length();

        for (int i = 0; i < length; i++) 
        {
            char ch = s.charAt(i);

            if (ch != '\n') {
                buffer.append(ch);
            } else {
                buffer.append("\\n");
            }
        }

        return buffer.toString();

    }

    /**
     * Clears the result and every pattern's stack, position, counter and flag, returning the
     * matcher to its constructed state.
     */
    public void reset() {
        result = null;
        for (int i = 0; i < patterns.length; i++) 
        {
            states[i].clear();
            positions[i] = 0;
            counters[i] = 0;
            flags[i] = 0;
        }
    }

    /**
     * Empty hook that step calls with a matched attribute's actual value, its value type and its
     * item value types, always with isStart false.
     */
    public void onEvent(
                         Object fragment, 
                         short fragmentType, 
                         ValueTypeList callback,
                         boolean isStart
    ) {

    }

    /**
     * <p>요소가 시작될 때 현재 요소와 그 속성들로 패턴 처리 상태를 진행시킨다.</p>
     */
    public void step(ValidationState current, AttributeList context) 
    {
        for (int i = 0; i < patterns.length; i++) 
        {
            int startStep = positions[i];
            // Pushed before any early continue, so each step call leaves exactly one entry per
            // pattern for process to pop.
            states[i].push(startStep);

            int flag = flags[i];
            // A plain or attribute match (1 or 3, masked to 1) or an unmatched ancestor makes this
            // element one more counted level.
            if ((flag & FLAG_MATCHED_DESCENDANT) == FLAG_MATCHED
                    || counters[i] > 0) {
                counters[i]++;
                continue;
            }
            // A descendant match is lowered to 13 so hasPendingOutput stops reporting it while its
            // children are examined.
            if ((flag & FLAG_MATCHED_DESCENDANT) == FLAG_MATCHED_DESCENDANT) {
                flags[i] = FLAG_MATCHED_DESCENDANT_PREVIOUS;
            }

            PathPattern.Step[] pattern = patterns[i].steps;

            // 축 종류 3인 단계를 건너뛴다.
            while (positions[i] < pattern.length
                    && pattern[positions[i]].axis.type == 3) {
                positions[i]++;
            }
            int selfStep = positions[i];

            // Only type 3 steps remained, so the pattern matches this element outright.
            if (selfStep == pattern.length) {
                flags[i] = FLAG_MATCHED;
                continue;
            }

            // 축 종류 4(하위 요소 전체)인 단계를 건너뛴다.
            while (positions[i] < pattern.length
                    && pattern[positions[i]].axis.type == 4) {
                positions[i]++;
            }
            int descendantStep = positions[i];
            // True when type 4 steps were skipped, so the remaining steps may match at any deeper
            // level.
            boolean sawDescendant = descendantStep > selfStep;

            // A pattern that ends in type 4 steps counts this element as an unmatched level.
            if (descendantStep == pattern.length) {
                counters[i]++;
                continue;
            }

            // 자식 요소 단계를 검사한다.
            if (descendantStep == startStep || descendantStep > selfStep) {
                // Only axis type 1 steps are tested against the element; for other axis types the
                // position stays where the skipping left it.
                PathPattern.Step step = pattern[descendantStep];
                if (step.axis.type == 1) {
                    if (!matches(step.nodeTest, current)) {
                        // After skipped descendant steps, a failed test rewinds to selfStep so
                        // deeper elements can retry; otherwise the element starts an unmatched
                        // level.
                        if (positions[i] > selfStep) {
                            positions[i] = selfStep;
                            continue;
                        }
                        counters[i]++;
                        continue;
                    }
                    positions[i]++;
                }
            }

            if (positions[i] == pattern.length) {
                // A descendant match rewinds to selfStep and keeps flag 5, so further descendants
                // can match again.
                if (sawDescendant) {
                    positions[i] = selfStep;
                    flags[i] = FLAG_MATCHED_DESCENDANT;
                    continue;
                }
                flags[i] = FLAG_MATCHED;
                continue;
            }

            // 속성 단계를 검사한다.
            if (positions[i] < pattern.length
                    && pattern[positions[i]].axis.type == 2) {
                // With no attributes the loop is skipped and the check below treats the attribute
                // step as failed.
                int length = context.getLength();
                if (length > 0) {
                    PathPattern.NodeTest nodeTest = pattern[positions[i]].nodeTest;
                    for (int j = 0; j < length; j++) {
                        context.getName(j, scratch);

                        if (matches(nodeTest, scratch)) {
                            // Passing the attribute step completes the pattern only if it was the
                            // last step; the first matching attribute ends the loop either way.
                            if (++positions[i] == pattern.length) {
                                flags[i] = FLAG_MATCHED_ATTRIBUTE;
                                int k = 0;
                                // The value is reported only when no earlier pattern holds a
                                // match, the same precedence that process applies.
                                while (k < i && (flags[k] & FLAG_MATCHED) != FLAG_MATCHED) { k++; }

                                if (k == i) {
                                    // The attribute's augmentations are read as an AttributePsvi
                                    // under ATTRIBUTE_PSVI, and its actual value becomes result.
                                    AttributePsvi psvi = (AttributePsvi) context.getAugmentations(j).getItem("ATTRIBUTE_PSVI");
                                    result = psvi.getActualValue();
                                    onEvent(
                                             result, 
                                             psvi.getActualValueType(), 
                                             psvi.getItemValueTypes(), 
                                             false
                                    );
                                }
                            }
                            break;
                        }
                    }
                }

                // A failed attribute test rewinds to selfStep when the position had moved past it,
                // and otherwise counts an unmatched level.
                if ((flags[i] & FLAG_MATCHED) != FLAG_MATCHED) {
                    if (positions[i] > selfStep) {
                        positions[i] = selfStep;
                        continue;
                    }
                    counters[i]++;
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Object.toString gives the qualified class name plus an @ and hash suffix; only the text
        // after the last dot is kept.
        String classname = super.toString();
        int index = classname.lastIndexOf('.');
        classname = (index != -1)
                       ? classname.substring(index + 1)
                       : classname;
        buffer.append(classname);

        for (int i = 0; i < patterns.length; i++) {
            buffer.append('[');
            PathPattern.Step[] pattern = this.patterns[i].steps;
            int position = 0;

            while (position < pattern.length) {
                // A caret marks the current position, so steps printing as a and b at position 1
                // give [a/^b], and a caret after the last step means the pattern is fully
                // advanced.
                if (position == positions[i]) {
                    buffer.append('^');
                } 

                buffer.append(pattern[position].toString());

                if (position < pattern.length - 1) {
                    buffer.append('/');
                } 

                position++;

            }

            if (positions[i] == pattern.length) {
                buffer.append('^');
            }

            buffer.append(']');
            buffer.append(',');
        }

        return buffer.toString();

    }
}
