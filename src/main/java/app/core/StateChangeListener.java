/*
 * Routes each state update to one of four behaviours chosen by kind. Kind 0 forwards the state to
 * the payload listener and then to the owner's r listener. Kind 1 records the state on the owner
 * and forwards it unless the owner's s flag is set. Kind 2 logs the update as a health status and
 * may trigger a repick on the owner. Any other kind rebuilds the balancer's picker from the new
 * connectivity state and hands state and picker to its helper.
 */
package app.core;

import app.core.a35;
import app.core.bl6;
import app.core.c35;
import app.core.d35;
import app.core.dw0;
import app.core.ew0;
import app.core.ky2;
import app.core.mm3;
import app.core.oc7;
import app.core.om3;
import app.core.ow4;
import app.core.q20;
import app.core.qm3;
import app.core.qs;
import app.core.rm3;
import app.core.ul2;
import app.core.y25;
import app.core.y64;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Subchannel state listener whose behaviour is selected by {@code kind}. */
public final class StateChangeListener implements rm3 {

  /**
   * Values 0, 1 and 2 have their own cases in a(); every other value takes the default branch,
   * which casts owner to d35 and payload to q20.
   */
  public final byte kind;

  public final Object owner;
  /**
   * Its expected type depends on kind: rm3 for 0 and 1, y25 for 2, q20 otherwise.
   */
  public Object payload;

  /**
   * Stores the three values without checking that owner and payload match the types that kind's
   * branch will cast them to.
   */
  public StateChangeListener(Object owner, Object obj, byte kind) {
    this.kind = kind;
    this.owner = owner;
    this.payload = obj;
  }

  /**
   * Copies the fields into locals once and then switches on kind; an owner or payload of the wrong
   * type fails with ClassCastException at its cast.
   */
  @Override
  public final void a(ew0 state) {
    byte kind = this.kind;
    Object owner = this.owner;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        rm3 listener = (rm3) payload;
        listener.a(state);
        // The payload listener is notified first, then the parent's r listener, both with the same
        // state.
        ul2 parent = (ul2) owner;
        parent.r.a(state);
        break;
      case 1:
        ow4 wrapper = (ow4) owner;
        // The state is recorded even when forwarding is suppressed, so the owner always holds the
        // latest value.
        wrapper.t = state;
        if (!wrapper.s) {
          ((rm3) payload).a(state);
        }
        break;
      case 2:
        a35 leafBalancer = (a35) owner;
        oc7 selection = leafBalancer.E;
        // When K is set, the status is only logged at WARNING and is neither stored nor used for a
        // repick.
        if (leafBalancer.K) {
          Logger logger = a35.O;
          Level level = Level.WARNING;
          String message = "Ignoring health status {0} for subchannel {1} as this is not under a petiole policy";
          Object[] params = new Object[] {state, ((y25) payload).a_3};
          logger.log(level, message, params);
        } else {
          Logger logger = a35.O;
          Level level = Level.FINE;
          String message = "Received health status {0} for subchannel {1}";
          Object[] params = new Object[] {state, ((y25) payload).a_3};
          logger.log(level, message, params);
          ((y25) payload).d = state;
          if (selection.e()) {
            y25 subchannelState = (y25) payload;
            // This is an identity comparison: V runs only when this exact y25 object is the one
            // mapped in D for the current selection.
            if (subchannelState == leafBalancer.D.get(selection.b())) {
              leafBalancer.V((y25) payload);
            }
          }
        }
        break;
      default:
        d35 balancer = (d35) owner;
        qs helper = balancer.B;
        q20 subchannel = (q20) payload;
        dw0 newState = state.a_3;
        dw0 shutdown = dw0.SHUTDOWN;
        // SHUTDOWN updates are ignored entirely: no refresh, no stored state and no new picker.
        if (newState != shutdown) {
          dw0 idle = dw0.IDLE;
          dw0 failure = dw0.TRANSIENT_FAILURE;
          int refresh;
          // IDLE and TRANSIENT_FAILURE set refresh to 1, so helper.q0() runs before the picker is
          // replaced; CONNECTING, for example, gives 0.
          if (newState != idle) {
            if (newState == failure) {
              refresh = 1;
            } else {
              refresh = 0;
            }
          } else {
            refresh = 1;
          }
          if (refresh != 0) {
            helper.q0();
          }
          dw0 current = balancer.D;
          // While the stored state is TRANSIENT_FAILURE, a CONNECTING update is dropped and IDLE
          // calls balancer.E() instead of publishing, so the failure picker stays in place.
          if (current == failure) {
            if (newState == dw0.CONNECTING) {
              return;
            }
            if (newState == idle) {
              balancer.E();
              return;
            }
          }
          // The cases depend on the declaration order of dw0's constants; an ordinal above 3 is
          // reported as unsupported and returns before D is changed.
          int ordinal = newState.ordinal();
          qm3 picker;
          switch (ordinal) {
            case 0:
              picker = new mm3(d35.E);
              break;
            case 1:
              Object emptyResult = om3.g;
              ky2.x(subchannel, "subchannel");
              bl6 status = bl6.e;
              // Builds a result wrapping this subchannel with status bl6.e and false, then a
              // picker that holds it.
              om3 result = new om3(subchannel, status, false);
              picker = new mm3(result);
              break;
            case 2:
              om3 failureResult = om3.a(state.b);
              picker = new mm3(failureResult);
              break;
            case 3:
              picker = new c35(balancer);
              break;
            default:
              y64.j(newState, "Unsupported state:");
              return;
          }
          // The new state is stored only once a picker exists, then passed to the helper together
          // with it.
          balancer.D = newState;
          helper.v0(newState, picker);
        }
    }
  }

  /**
   * Builds a kind-2 listener for the balancer and leaves payload null.
   */
  public StateChangeListener(a35 balancer) {
    this.kind = 2;
    this.owner = balancer;
  }
}
