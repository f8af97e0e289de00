// Stand-in for the Instabug SDK's survey view type (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// survey/ui.
package host;

/**
 * How much of the screen the survey takes: a strip at the bottom (PARTIAL), a card (PRIMARY) or
 * all of it (SECONDARY).
 */
public enum ViewType {
    PARTIAL, PRIMARY, SECONDARY
}
