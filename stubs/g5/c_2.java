// Stand-in for a class renamed by the shrinker: a task posted to a handler that hands an event
// (kind 15 an update, kind 16 a synced event) to its holder.
package g5;

public class c_2 implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object event;
    public boolean ran;

    public c_2(int kind, Object holder, Object event) {
        this.kind = kind;
        this.holder = holder;
        this.event = event;
    }

    @Override
    public void run() {
        ran = true;
    }
}
