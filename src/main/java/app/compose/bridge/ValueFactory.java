/*
 * Produces values on demand through a zero-argument function whose index picks the producer. The
 * producers include Compose local defaults, reflective handles to hidden SQLite and
 * InputMethodManager members, a random UUID string, service-locator lookups, a serial descriptor
 * named kotlin.Unit and a view-model initializer factory. Each invoke call reruns its branch, so
 * this class caches nothing. Several branches return null, and index 1 always throws.
 */
package app.compose.bridge;

import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;

import com.topjohnwu.magisk.core.AppContext;
import com.topjohnwu.magisk.core.di.ServiceLocator;
import com.topjohnwu.magisk.core.ktx.XJVMKt;

import fa.w0_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.UUID;

import z3.m0_2;

public final class ValueFactory implements f9.a_2 {
   /**
    * Indexes 0 to 28 have their own branch; any other value falls through to XJVMKt.c().
    */
   public final int index;

   public ValueFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      b.c0_2 cleaner;
      switch(this.index) {
      case 0:
         return ComputedProvidableCompositionLocal.a();
      case 1:
         // Invoking index 1 never yields a value; it reports the missing lifecycle owner local
         // instead.
         throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 2:
         // Any failure to find or open getThreadSession, not only a missing method, turns into a
         // null result.
         try {
            Method threadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            threadSessionMethod.setAccessible(true);
            return threadSessionMethod;
         } catch (Throwable e) {
            return null;
         }
      case 3:
         try {
            // Takes the getThreadSession method from a5.c_2.o; if it is null, has no return type,
            // or any lookup throws, the branch falls through to null.
            Method threadSessionMethod = (Method)((r8.d_2)a5.c_2.o).getValue();
            if (threadSessionMethod != null) {
               Class sessionClass = threadSessionMethod.getReturnType();
               if (sessionClass != null) {
                  // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                  // CancellationSignal) on the session type without making it accessible.
                  return sessionClass.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
               }
            }
         } catch (Throwable e) {
         }

         return null;
      case 4:
         try {
            Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
            servedViewField.setAccessible(true);
            Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
            nextServedViewField.setAccessible(true);
            Field handlerField = InputMethodManager.class.getDeclaredField("mH");
            handlerField.setAccessible(true);
            // The constructor takes the handler field first, then the served view and the next
            // served view, unlike the lookup order above.
            cleaner = new b.e0_2(handlerField, servedViewField, nextServedViewField);
            return cleaner;
         } catch (NoSuchFieldException e) {
            // Only a missing field is caught and replaced by b.d0_2.a; other exceptions thrown by
            // setAccessible propagate to the caller.
            cleaner = b.d0_2.a;
            return cleaner;
         }
      case 5:
         // Each call returns a fresh UUID string.
         return UUID.randomUUID().toString();
      case 6: {
         ProvidableCompositionLocal local = c.g_2.a;
         return null;
      }
      case 7: {
         ProvidableCompositionLocal local = c.h_2.a;
         return null;
      }
      case 8: {
         ProvidableCompositionLocal local = d4.a_2.a;
         return null;
      }
      case 9:
         return k9.f_2.n.a(2147418112) + 65536;
      case 10:
         return SaveableStateHolderKt.a();
      case 11:
         return SaveableStateRegistryKt.a();
      case 12:
         // getSystemService may return null when the service is unavailable, so callers can
         // receive null here.
         return (NotificationManager)AppContext.INSTANCE.getSystemService(NotificationManager.class);
      case 13: {
         da.j kind = da.j.f;
         da.f_2[] typeParameters = new da.f_2[0];
         // The guards reject a blank name and the kind da.j.c with IllegalArgumentException; the
         // descriptor's element count is read from the builder's b collection.
         if (p9.o_2.s0("kotlin.Unit")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
         }
         if (kind.equals(da.j.c)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
         }
         da.a_2 builder = new da.a_2("kotlin.Unit");
         return new da.g_2("kotlin.Unit", kind, builder.b.size(), s8.q_2.b0(typeParameters), builder);
      }
      case 14:
         // Each of indexes 14 to 21 forwards to a different ServiceLocator accessor on every call.
         return ServiceLocator.f();
      case 15:
         return ServiceLocator.c();
      case 16:
         return ServiceLocator.b();
      case 17:
         return ServiceLocator.g();
      case 18:
         return ServiceLocator.e();
      case 19:
         return ServiceLocator.a();
      case 20:
         return ServiceLocator.h();
      case 21:
         return ServiceLocator.d();
      case 22:
         return CompositionErrorContextKt.a();
      case 23:
         return InspectionTablesKt.a();
      case 24:
         return new ha.e0_2();
      case 25:
         return new m0_2();
      case 26: {
         LinkedHashMap initializerMap = new LinkedHashMap<>();
         b.r0_2 initializer = new b.r0_2(25);
         g9.g_2 modelClass = g9.f0_2.a(j4.b_2.class);
         // The map is created just above and holds one entry, so this duplicate check cannot fire
         // here.
         if (initializerMap.containsKey(modelClass)) {
            throw new IllegalArgumentException("A `initializer` with the same `clazz` has already been added: " + modelClass.b() + ".");
         }
         initializerMap.put(modelClass, new c4.e_2(modelClass, initializer));
         Collection initializers = initializerMap.values();
         c4.e_2[] initializerArray = (c4.e_2[])initializers.toArray(new c4.e_2[0]);
         // The initializer values are copied into a fresh array before being passed to the c4.c_2
         // constructor.
         return new c4.c_2(Arrays.copyOf(initializerArray, initializerArray.length));
      }
      case 27:
         return null;
      case 28:
         return XJVMKt.b();
      default:
         return XJVMKt.c();
      }
   }

   /**
    * Always selects index 13, the kotlin.Unit descriptor branch, whatever serializer is given.
    */
   public ValueFactory(w0_2 serializer) {
      this.index = 13;
   }
}
