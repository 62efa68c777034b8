/*
 * The three phases of a round, which the listeners check to allow or cancel actions.
 */
package me.Cydero;

public enum GameState {
	
	Lobby,
	Ingame,
	End;

}
