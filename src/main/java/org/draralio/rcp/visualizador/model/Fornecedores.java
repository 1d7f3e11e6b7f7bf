/*
 * Holds one supplier record as seven public String fields with matching getters and setters, the
 * same layout as Clientes. Each setter keeps the prior value, assigns the new one and reports the
 * property name with both values through the inherited firePropertyChange. Constructors and writes
 * to the public fields change values without that report.
 */
package org.draralio.rcp.visualizador.model;

public class Fornecedores extends ModelBindings {
	public String id;
	public String nome;
	public String contribuinte;
	public String morada;
	public String codigoPostal;
	public String localidade;
	public String pais;

	/**
	 * Leaves all seven fields null until they are set.
	 */
	public Fornecedores() {
	}

	/**
	 * The seven String parameters are assigned in order with no notification. Because they share
	 * one type, a misplaced argument compiles and is stored silently.
	 */
	public Fornecedores(String id, String nome, String contribuinte, String morada, String codigoPostal, String localidade, String pais) {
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
		// The old value is read before the assignment; reading it afterwards would report the new
		// value twice.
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
		// The name string matches the field and the getPais/setPais pair, so a rename must change
		// all of them together.
		firePropertyChange("pais", oldValue, pais);
	}

}
