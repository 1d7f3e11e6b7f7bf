/*
 * Holds one customer record as seven public String fields with a getter and setter for each. A
 * setter captures the old value, assigns the new one and reports the property name with both
 * values through firePropertyChange, inherited from ModelBindings. Writing a public field
 * directly, or building through a constructor, skips that report.
 */
package org.draralio.rcp.visualizador.model;

public class Clientes extends ModelBindings {
	public String id;
	public String nome;
	public String contribuinte;
	public String morada;
	public String codigoPostal;
	public String localidade;
	public String pais;

	/**
	 * Leaves all seven fields null until setters or direct field writes fill them.
	 */
	public Clientes() {
	}

	/**
	 * All seven parameters are Strings, so arguments passed in the wrong order compile and are
	 * stored silently.
	 */
	public Clientes(String id, String nome, String contribuinte, String morada, String codigoPostal, String localidade, String pais) {
		this.id = id;
		this.nome = nome;
		this.contribuinte = contribuinte;
		this.morada = morada;
		this.codigoPostal = codigoPostal;
		this.localidade = localidade;
		this.pais = pais;
	}

	public String getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	public String getContribuinte() {
		return contribuinte;
	}

	public String getMorada() {
		return morada;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public String getLocalidade() {
		return localidade;
	}

	public String getPais() {
		return pais;
	}

	public void setId(String id) {
		// Reading the old value first is what lets the change call carry the prior value; after
		// the assignment it would be lost.
		String oldValue = this.id;
		this.id = id;
		firePropertyChange("id", oldValue, id);
	}

	public void setNome(String nome) {
		String oldValue = this.nome;
		this.nome = nome;
		firePropertyChange("nome", oldValue, nome);
	}

	public void setContribuinte(String contribuinte) {
		String oldValue = this.contribuinte;
		this.contribuinte = contribuinte;
		firePropertyChange("contribuinte", oldValue, contribuinte);
	}

	public void setMorada(String morada) {
		String oldValue = this.morada;
		this.morada = morada;
		firePropertyChange("morada", oldValue, morada);
	}

	public void setCodigoPostal(String codigoPostal) {
		String oldValue = this.codigoPostal;
		this.codigoPostal = codigoPostal;
		firePropertyChange("codigoPostal", oldValue, codigoPostal);
	}

	public void setLocalidade(String localidade) {
		String oldValue = this.localidade;
		this.localidade = localidade;
		firePropertyChange("localidade", oldValue, localidade);
	}

	public void setPais(String pais) {
		String oldValue = this.pais;
		this.pais = pais;
		// The name string equals the field name and the property that getPais and setPais imply,
		// so a rename has to change all three together.
		firePropertyChange("pais", oldValue, pais);
	}

}
