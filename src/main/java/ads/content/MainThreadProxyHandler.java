package ads.content;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ads.DispatchTask;

/**
 * Invokes calls on the delegate directly on the given thread; void calls from other threads are
 * posted to the given looper, the {@link Pools#recyclePool} or the main looper, in that order.
 */
public final class MainThreadProxyHandler implements InvocationHandler {

  public final Object delegate;
  public final Thread nativeThread;
  public final Looper postLooper;

  public MainThreadProxyHandler(Object delegate, Thread nativeThread, Looper postLooper) {
    this.delegate = delegate;
    this.nativeThread = nativeThread;
    this.postLooper = postLooper;
  }

  /** {@inheritDoc} */
  @Override
  public final Object invoke(Object proxy, Method method, Object[] args)
      throws IllegalAccessException, InvocationTargetException {
    final Object target = this.delegate;

    // Already on the target thread
    if (this.nativeThread == Thread.currentThread()) {
      // On the target thread the call runs synchronously and its return value is passed through.
      return method.invoke(target, args);
    }
    final Class<?> returnType = method.getReturnType();

    // Only void methods can be deferred, because a posted call has no result to return.
    if (returnType.equals(Void.TYPE)) {

      DispatchTask dispatching = new DispatchTask(11, this, method, args);

      // Post to the given looper
      if (postLooper != null) {
        Handler handler = new Handler(postLooper);
        // If posting fails, fall through to the next target rather than dropping the call.
        if (handler.post(dispatching))
          return null;
      }
      WeakReference<Thread> reference = (WeakReference<Thread>) Pools.segmentPool.delegate;
      Thread poolThread = (reference != null) ? reference.get() : null;

      // recyclePool is used only when the target is the thread held by segmentPool.
      if (nativeThread == poolThread && Pools.recyclePool.post(dispatching))
        return null;

      // Last resort is to attempt to post to the main thread
      Looper main = Looper.getMainLooper();
      if (main != null) {
        Handler handler = new Handler(main);
        if (handler.post(dispatching))
          return null;
      }
    } else {
      throw new UnsupportedOperationException("method not return void: " + method.getName());
    }

    // Reached only when every post fails; the call then runs on the calling thread.
    return method.invoke(target, args);
  }
}
