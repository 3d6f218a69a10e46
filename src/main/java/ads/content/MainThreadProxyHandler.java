package ads.content;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ads2.DispatchTask;

/**
 * Invokes calls on the delegate directly on the given thread; void calls from other threads are
 * posted to the given looper, the {@link Pools#recyclePool} or the main looper, in that order.
 */
public final class MainThreadProxyHandler implements InvocationHandler {

  public final Object delegate;
  public final Thread nativeThread;
  public final Looper postProcessHandler;

  public MainThreadProxyHandler(Object obj, Thread thread, Looper handler) {
    this.delegate = obj;
    this.nativeThread = thread;
    this.postProcessHandler = handler;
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
    final Class<?> clazz = method.getReturnType();

    // Only void methods can be deferred, because a posted call has no result to return.
    if (clazz.equals(Void.TYPE)) {

      DispatchTask dispatching = new DispatchTask(11, this, method, args);

      // Post to the given looper
      if (postProcessHandler != null) {
        Handler handler = new Handler(postProcessHandler);
        // If posting fails, fall through to the next target rather than dropping the call.
        if (handler.post(dispatching))
          return null;
      }
      WeakReference<Thread> reference = (WeakReference<Thread>) Pools.segmentPool.delegate;
      Thread segment = (reference != null) ? reference.get() : null;

      // recyclePool is used only when the target is the thread held by segmentPool.
      if (nativeThread == segment && Pools.recyclePool.post(dispatching))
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
