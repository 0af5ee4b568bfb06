// Stand-in for IC2's last call to add tile entity blocks.
package ic2.api.event;

public class TeBlockFinalCallEvent {
}
