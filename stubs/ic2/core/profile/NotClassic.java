// Stand-in for IC2's marker of content outside its classic profile.
package ic2.core.profile;

public @interface NotClassic {
}
