/*
 * A lifecycle state fixed at Phase.IDLE. On phase changes and updates, it either resets its
 * targets and flags or posts an event to the bus for its owner.
 */
package unnamed;

public class IdleState extends LifecycleState {
    public IdleState(LifecycleState previous) {
        super(previous);
        this.phase = Phase.IDLE;
    }

    @Override
    public void onStateChanged(Phase newPhase) {
        // Moving to a later phase clears both targets and both flags; a same or earlier phase
        // posts NoTransitionEvent instead.
        if (this.phase.order() < newPhase.order()) {
            setPendingTarget(null);
            setActiveTarget(null);
            setActive(false);
            setPending(false);
            return;
        }
        StateEventBus.forOwner(this.owner).post(new NoTransitionEvent());
    }

    @Override
    public void onStateEntered(Phase previousPhase) {
    }

    @Override
    public void onUpdate() {
        // Posts a downgrade only when the target orders before IDLE.
        if (getTargetPhase().order() < this.phase.order()) {
            StateEventBus.forOwner(this.owner).post(new DowngradeStateEvent(getTargetPhase()));
        }
    }
}
