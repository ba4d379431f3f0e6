/*
 * Picks a delegate from the integer type at construction and later wraps it in a callback. Type 1
 * holds a ResourceHolder that create wraps in a ResponseWrapper. Type 0 holds a ModelLoader that
 * create wraps in a ProxyDecoder.
 */
package app.factory;

import resource.ResourceHolder;
import app.response.ResponseWrapper;

public final class TransformerFactory
  implements ContentTransformer
{
  public final int type;
  public final Object delegate;

  public TransformerFactory(int type) {
    this.type = type;
    switch (type) {
      case 1:
        this.delegate = new ResourceHolder(22);
        return;
    }
    this.delegate = new ModelLoader(3);
  }

  @Override
  public final ResultCallback create(RequestContext requestContext) {
    switch (this.type) {
      case 0:
        return new ProxyDecoder((ModelLoader)this.delegate, 1);
      default:
        return new ResponseWrapper((ResourceHolder)this.delegate);
    }
  }
}
