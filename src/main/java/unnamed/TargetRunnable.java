/*
 * Task adapter whose run calls runTask on the TaskTarget it was created with.
 */
package unnamed;

import com.tnkfactory.ad.TaskTarget;

public class TargetRunnable implements Task {
    public final TaskTarget target;

    public TargetRunnable(TaskTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.runTask();
    }
}
