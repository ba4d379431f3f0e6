/*
 * deliver stores the result and sets delivered, so a null result can still be told apart from no
 * result yet.
 */
package app.request;

/**
 * Where a request's result goes.
 */
public class RequestResult {
    public Object result;
    public boolean delivered;

    public void deliver(Object result) {
        this.result = result;
        delivered = true;
    }
}
