package app.core;

// Stand-in for a backdrop a glass surface samples and blurs (a renderer piece): nothing is drawn here.
public interface DrawBehavior {
}
