/*
 * Adapts many unrelated callback interfaces onto one shared target field. Each method casts target
 * to the type it needs, so only the methods matching the stored object work; the rest throw
 * ClassCastException. The int constructor builds a set, a pool or the alphabet for encodeBase64
 * itself. The other constructors leave target to the caller, and i may replace it later.
 */
package app.ui.lambda;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import ha.n0_2;
import ha.o0_2;

import i3.a0_2;
import i3.e1_2;
import i3.u0;

import j$.util.Optional;

import j3.q_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import ma.o_2;
import ma.p_2;
import ma.s_2;
import ma.t_2;

import n.e0_2;
import n.k_2;
import n.m_2;
import n.x_2;

import nd.n_2;

import o.e2_2;
import o.u2_2;
import o.x0_2;

public class OptionsHolder implements y4.b_2, z4.d_2, q_2, e6.a_2, f8.g_2, ma.g_2, e2_2, n_2, x_2, k_2, x0_2 {
  /**
   * Shared by every method. A call to i overwrites it, which changes what all the other methods
   * see.
   */
  public Object target;

  /**
   * The flag is never read. Kind 20 stores the LinkedHashSet that removeListener expects, and any
   * unlisted kind stores the alphabet that encodeBase64 reads.
   */
  public OptionsHolder(int kind, boolean flag) {
    switch (kind) {
      case 6:
        this.target = new g4.g_2();
        return;
      case 9:
        {
          TimeUnit unit = TimeUnit.MINUTES;
          la.c_2 runner = la.c_2.l;
          p_2 pool = new p_2(runner);
          this.target = pool;
          return;
        }
      case 20:
        this.target = new LinkedHashSet<>();
        return;
      default:
        {
          // Base64 alphabet
          this.target = new byte[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85,
              86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111,
              112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56,
              57, 43, 47};
          byte[] decodeTable = new byte[128];
          int index = 0;
          // Every slot starts at -1, so a byte absent from the alphabet maps to -1. The loop then
          // records each alphabet byte's position and returns once the whole alphabet is indexed.
          for (int slot = 0; slot < 128; slot++) {
            decodeTable[slot] = -1;
          }
          while (true) {
            byte[] alphabet = (byte[]) this.target;
            if (index >= alphabet.length) {
              return;
            }
            decodeTable[alphabet[index]] = (byte) index;
            index++;
          }
        }
    }
  }

  @Override
  public void a(m_2 menu, boolean allMenusAreClosing) {
    // A closing menu of type e0_2 first gets c(false) on its z.k() result. The callback, if set,
    // is then told about every menu.
    if (menu instanceof e0_2) {
      ((e0_2) menu).z.k().c(false);
    }
    x_2 callback = ((o.j) this.target).q;
    if (callback != null) {
      callback.a(menu, allMenusAreClosing);
    }
  }

  @Override
  public boolean b(View view) {
    SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
    boolean canSwipe = behavior.r(view);
    int rtl = 0;
    if (canSwipe) {
      WeakHashMap weakMap = u0.a;
      if (view.getLayoutDirection() == 1) {
        rtl = 1;
      }
      int direction = behavior.d;
      // Shifts the view one full width: left when direction is 0 under right-to-left layout
      // (direction 1 of getLayoutDirection) or 1 under left-to-right, right otherwise. For
      // example, direction 0 in left-to-right with width 300 shifts by +300. The view is then made
      // transparent.
      view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
      view.setAlpha(0.0F);
      return true;
    }
    return false;
  }

  @Override
  public o_2 c() {
    try {
      IOException firstException = null;
      // Keeps trying while k.B is false; once it turns true, the method throws IOException
      // "Canceled".
      while (!((ma.q_2) this.target).k.B) {
        try {
          t_2 plan = ((ma.q_2) this.target).b();
          // A plan that is not ready tries d(), and tries f() only if d() yields neither a next
          // plan nor a failure. A failure is rethrown. A next plan goes to the front of p, so the
          // following pass tries it first.
          if (!plan.isReady()) {
            s_2 result = plan.d();
            if (result.b == null && result.c == null) {
              result = plan.f();
            }
            t_2 nextPlan = result.b;
            Throwable failure = result.c;
            if (failure != null) {
              throw failure;
            }
            if (nextPlan != null) {
              ((ma.q_2) this.target).p.addFirst(nextPlan);
              continue;
            }
          }
          return plan.b();
        } catch (IOException e) {
          // The first IOException is kept, and later ones are passed with it to ta.g_2.f. When
          // a(null) refuses another attempt, the caller sees that first exception.
          if (firstException == null) {
            firstException = e;
          } else {
            ta.g_2.f(firstException, e);
          }
          if (!((ma.q_2) this.target).a(null)) {
            throw firstException;
          }
        }
      }
      throw new IOException("Canceled");
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Removes only messages posted with this menu as token, which is the token o uses for its
   * delayed runnable.
   */
  @Override
  public void d(m_2 menu, MenuItem item) {
    ((n.g_2) this.target).r.removeCallbacksAndMessages(menu);
  }

  @Override
  public ma.q_2 e() {
    return (ma.q_2) this.target;
  }

  @Override
  public Object f(Object value) {
    n0_2 key = (n0_2) value;
    // A null lookup result becomes an empty Optional.
    return Optional.ofNullable(((n_2) this.target).f(key));
  }

  @Override
  public boolean g(m_2 menu) {
    o.j presenter = (o.j) this.target;
    // The presenter's own menu o is refused. Any other menu is forwarded, and the answer is false
    // when no callback is set.
    if (menu == presenter.o) {
      return false;
    }
    ((e0_2) menu).A.getClass();
    x_2 callback = presenter.q;
    if (callback != null) {
      return callback.g(menu);
    }
    return false;
  }

  @Override
  public boolean h(m_2 menu, MenuItem item) {
    o.m_2 listener = ((ActionMenuView) this.target).L;
    return listener != null && ((u2_2) listener).m.S.a();
  }

  @Override
  public void i(f8.f_2 value) {
    this.target = value;
  }

  @Override
  public void j(z4.c_2 statement) {
    b5.d_2 query = (b5.d_2) this.target;
    // Slot 0 is skipped, so binding covers indices 1 to p.length - 1. Type 1 reads q, 2 reads r, 3
    // reads s, 4 reads t, and 5 calls N; any other code binds nothing. Type 2 passes the value
    // before the index.
    int count = query.p.length;
    for (int index = 1; index < count; index++) {
      int type = query.p[index];
      if (type != 1) {
        if (type != 2) {
          if (type != 3) {
            if (type != 4) {
              if (type == 5) {
                statement.N(index);
              }
            } else {
              statement.w(index, query.t[index]);
            }
          } else {
            statement.j(index, query.s[index]);
          }
        } else {
          statement.K(query.r[index], index);
        }
      } else {
        statement.c(index, query.q[index]);
      }
    }
  }

  @Override
  public y4.a_2 k(String fileName) {
    z4.b_2 helper = (z4.b_2) this.target;
    String databaseName = helper.getDatabaseName();
    // With no configured name, only ":memory:" is accepted. With a name, the request passes if it
    // is equal, or if p9.o_2.I0 gives the same result for both names; otherwise
    // IllegalArgumentException is thrown.
    if (databaseName == null) {
      if (!fileName.equals(":memory:")) {
        String message = u.c_2.m("This driver is configured to open an in-memory database but a file-based named '",
            fileName, "' was requested.");
        throw new IllegalArgumentException(message.toString());
      }
    } else if (!databaseName.equals(fileName)
        && !p9.o_2.I0(databaseName, '/', databaseName).equals(p9.o_2.I0(fileName, '/', fileName))) {
      String message = "This driver is configured to open a database named '" + helper.getDatabaseName() + "' but '"
          + fileName + "' was requested.";
      throw new IllegalArgumentException(message.toString());
    }
    return new b5.a_2(helper.A());
  }

  @Override
  public void l(int state) {
  }

  @Override
  public String m() {
    return ((b5.d_2) this.target).n;
  }

  @Override
  public void n(m_2 menu) {
    u2_2 callback = ((ActionMenuView) this.target).G;
    if (callback != null) {
      callback.n(menu);
    }
  }

  @Override
  public void o(m_2 menu, n.o_2 item) {
    n.g_2 popup = (n.g_2) this.target;
    Handler handler = popup.r;
    n.f_2 none = null;
    // Clears every pending message on the handler, not just this menu's, before scheduling a new
    // one.
    handler.removeCallbacksAndMessages(null);
    ArrayList menus = popup.t;
    int size = menus.size();
    int index = 0;
    while (true) {
      if (index >= size) {
        index = -1;
        break;
      }
      if (menu == ((n.f_2) menus.get(index)).b) {
        break;
      }
      index++;
    }
    if (index == -1) {
      return;
    }
    index++;
    // Takes the entry after the match, or null when the match is last. For example, a match at
    // index 2 of 3 entries gives null.
    n.f_2 next = index < menus.size() ? (n.f_2) menus.get(index) : none;
    // Runs 200 ms later on the uptime clock, with menu as the token so that d can cancel it.
    handler.postAtTime(new e1_2(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public void p(int position) {
  }

  @Override
  public boolean q() {
    return true;
  }

  @Override
  public void r(int position, float offset) {
  }

  public l5.f_2 nextHandle() {
    ka.c_2 source = (ka.c_2) this.target;
    l5.e_2 store = (l5.e_2) source.d;
    l5.b_2 entry;
    // d(true) and the lookup both run under the store's lock, so no other code synchronized on it
    // can interleave between them.
    synchronized (store) {
      source.d(true);
      entry = store.o(((l5.a_2) source.c).a);
    }
    if (entry != null) {
      return new l5.f_2(entry);
    }
    return null;
  }

  public synchronized void removeListener(o0_2 listener) {
    ((LinkedHashSet) this.target).remove(listener);
  }

  public int encodeBase64(byte[] data, int length, ByteArrayOutputStream stream) throws IOException {
    // A negative length writes nothing and returns 0. A length of zero skips the loop and also
    // returns 0.
    if (length < 0) {
      return 0;
    }
    byte[] line = new byte[72];
    int remaining = length;
    int offset = 0;
    while (remaining > 0) {
      // Each pass takes up to 54 input bytes, which is 18 triplets and at most 72 output bytes,
      // the size of line. Because 54 is a multiple of 3, only the final pass can end with one or
      // two leftover bytes.
      int chunk = Math.min(54, remaining);
      byte[] alphabet = (byte[]) this.target;
      int chunkEnd = offset + chunk;
      int tripletLimit = chunkEnd - 2;
      int out = 0;
      int pos = offset;
      while (pos < tripletLimit) {
        byte first = data[pos];
        int thirdIndex = pos + 2;
        int second = data[pos + 1] & 0xff;
        pos += 3;
        byte third = data[thirdIndex];
        // Each triplet splits into four 6-bit indices into the alphabet. The 0x3f mask drops the
        // sign bits carried in by the unmasked byte first.
        line[out] = alphabet[first >>> 2 & 0x3f];
        line[out + 1] = alphabet[(first << 4 | second >>> 4) & 0x3f];
        int lastIndex = out + 3;
        line[out + 2] = alphabet[(second << 2 | (third & 0xff) >>> 6) & 0x3f];
        out += 4;
        line[lastIndex] = alphabet[third & 0x3f];
      }
      int left = chunk - (pos - offset);
      // Two leftover bytes give three indices followed by the byte 61. One leftover byte gives two
      // indices followed by 61 twice.
      if (left != 1) {
        if (left == 2) {
          int first = data[pos] & 0xff;
          int second = data[pos + 1] & 0xff;
          line[out] = alphabet[first >>> 2 & 0x3f];
          line[out + 1] = alphabet[(first << 4 | second >>> 4) & 0x3f];
          int lastIndex = out + 3;
          line[out + 2] = alphabet[second << 2 & 0x3f];
          out += 4;
          line[lastIndex] = 61;
        }
      } else {
        int first = data[pos] & 0xff;
        line[out] = alphabet[first >>> 2 & 0x3f];
        line[out + 1] = alphabet[first << 4 & 0x3f];
        int lastIndex = out + 3;
        line[out + 2] = 61;
        out += 4;
        line[lastIndex] = 61;
      }
      // Passes are written back to back, with no separator between them.
      stream.write(line, 0, out);
      remaining -= chunk;
      offset = chunkEnd;
    }
    // The output size depends on the length alone. For example, length 5 gives (5 + 2) / 3 * 4 =
    // 8: one triplet plus one final group of four.
    return (length + 2) / 3 * 4;
  }

  public void hideKeyboard() {
    View view = (View) this.target;
    if (view != null) {
      ((InputMethodManager) view.getContext().getSystemService("input_method"))
          .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public void restoreFocus() {
    View view = (View) this.target;
    if (view != null) {
      View focused;
      // An editor view, or any view in edit mode, takes focus itself. Other views use whatever the
      // root currently focuses, falling back to the content view. The follow-up is posted only
      // when the chosen view has window focus.
      if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
        focused = view.getRootView().findFocus();
      } else {
        view.requestFocus();
        focused = view;
      }
      if (focused == null) {
        focused = view.getRootView().findViewById(android.R.id.content);
      }
      if (focused != null && focused.hasWindowFocus()) {
        focused.post(new a0_2(0, focused));
      }
    }
  }

  public OptionsHolder(Object target) {
    this.target = target;
  }

  public OptionsHolder() {
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
